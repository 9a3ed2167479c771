package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import channelpicker.ChannelPickerFragment
import screens.ScreenFragment
import screens.ScreenViewModel

/**
 * A screen whose view model drives it through the screen's contract [V]: once its view exists, the
 * views are bound and set up, the view model gets the screen and the screen is tracked; the view
 * model lets go of it with the view. Screens it opens go in [fragmentContainer] and get its
 * [screenParams].
 *
 * Presenter screens name the same things otherwise: the view model is their [presenter], its class
 * [getPresenterClass], the layout [layoutResId] (getLayoutResId() in Java; or [createView] makes the view), the container
 * [containerView]. A screen names its layout and its model's class by one of the two names.
 */
abstract class BaseFragment<VM : ScreenViewModel<V>, V> : ScreenFragment() {
    open val layoutId: Int
        get() = layoutResId

    open val layoutResId: Int
        get() = layoutId

    open val viewModelClass: Class<VM>
        get() = getPresenterClass()

    open fun getPresenterClass(): Class<VM> = viewModelClass

    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass) }

    /** The view model, as presenter screens call it (a field to them), from the screen's creation. */
    lateinit var presenter: VM

    lateinit var fragmentContainer: View

    /** [fragmentContainer], as presenter screens call it. */
    var containerView: View
        get() = fragmentContainer
        set(value) {
            fragmentContainer = value
        }

    /** Where the screen shows a picker it opens. */
    lateinit var pickerContainer: View

    /** The parameters this screen was opened with. */
    val screenParams: Bundle
        get() = arguments ?: Bundle()

    open fun bindViews(view: View) {}

    /** Sets up the views once bound, before [setupViews]. */
    open fun initViews() {}

    open fun setupViews() {}

    open fun trackScreen() {}

    /** The view as it is made, before its views are bound. */
    open fun onRootViewCreated(view: View) {}

    /** The name the screen's log lines carry. */
    open fun getScreenTag(): String = javaClass.simpleName

    /** The screen's view: its layout, inflated. */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflater.inflate(contentLayoutId(), container, false)

    /** The lifecycle of the screen's view. */
    fun lifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

    /** The channel picker that shows in [pickerContainer], if one does. */
    fun getActivePicker(): ChannelPickerFragment? = parentFragmentManager.findFragmentById(pickerContainer.id) as? ChannelPickerFragment

    override fun contentLayoutId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onRootViewCreated(view)
        bindViews(view)
        initViews()
        setupViews()
        @Suppress("UNCHECKED_CAST")
        viewModel.attachView(this as V)
        trackScreen()
    }

    override fun onDestroyView() {
        viewModel.detachView()
        super.onDestroyView()
    }
}
