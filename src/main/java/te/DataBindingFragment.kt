package te

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.briberel.app.DataBinderMapperImpl
import screens.ScreenFragment

/**
 * A screen whose layout is bound by the app's data binding ([viewDataBinding]): once it exists, the
 * views are set up, then the view model is observed.
 */
abstract class DataBindingFragment<VM : ViewModel, B : ViewDataBinding> : ScreenFragment() {
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    lateinit var viewDataBinding: B

    abstract fun getLayoutResId(): Int

    abstract fun getViewModelClass(): Class<VM>

    open fun setupViews() {}

    open fun observeViewModel() {}

    override fun contentLayoutId() = getLayoutResId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).also {
            @Suppress("UNCHECKED_CAST")
            viewDataBinding = DataBinderMapperImpl().getDataBinder(null, it, getLayoutResId()) as B
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }
}
