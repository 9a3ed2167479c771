package settingsbase

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briberel.epg.R
import screens.ScreenFragment

/** What a slider settings screen's view model holds: the slider's title, its steps and the one chosen. */
interface SliderSetting {
    val sliderTitle: String
    val steps: List<String>
    val value: LiveData<Int>
}

/**
 * A setting picked on a slider, under the screen's title (the activity's). Each move of the slider
 * goes to [onSliderChanged], its release to [onSliderStopped]; the label shows the chosen step.
 */
abstract class BaseSettingsFragment<VM> : ScreenFragment(), SeekBar.OnSeekBarChangeListener where VM : ViewModel, VM : SliderSetting {
    abstract val title: String

    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    private lateinit var sliderTitle: TextView
    private lateinit var slider: SeekBar
    private lateinit var sliderValue: TextView

    abstract fun getViewModelClass(): Class<VM>

    abstract fun onSliderChanged(slider: Int, value: Int, fromUser: Boolean)

    abstract fun onSliderStopped(slider: Int, value: Int)

    abstract fun trackSettings()

    override fun contentLayoutId() = R.layout.settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sliderTitle = view.findViewById(R.id.slider_title)
        slider = view.findViewById(R.id.slider)
        sliderValue = view.findViewById(R.id.slider_value)
        refresh()
        slider.setOnSeekBarChangeListener(this)
        viewModel.value.observe(viewLifecycleOwner) { step ->
            slider.progress = step
            sliderValue.text = viewModel.steps.getOrNull(step).orEmpty()
        }
        trackSettings()
    }

    /** Shows the title and the slider's steps again, as they may have changed. */
    fun refresh() {
        requireActivity().title = title
        sliderTitle.text = viewModel.sliderTitle
        slider.max = (viewModel.steps.size - 1).coerceAtLeast(0)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onSliderChanged(0, progress, fromUser)

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) = onSliderStopped(0, seekBar.progress)
}
