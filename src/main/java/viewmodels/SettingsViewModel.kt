package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.briberel.data.resources.ThemeResources
import settingsbase.SliderSetting
import wn.Prefs

/**
 * The stream quality, picked on a slider among the CMS's qualities in their order. The one kept is
 * the user's last pick, else the CMS's default.
 */
class SettingsViewModel : ViewModel(), SliderSetting {
    companion object {
        const val STREAM_QUALITY = "settings_stream_quality"
    }

    private val qualities = ThemeResources.streamQualities()

    override val sliderTitle: String = ThemeResources.profile().streamQualityOptionTitle

    override val steps = qualities.map { it.titleLabel }

    override val value = MutableLiveData(
        qualities.indexOfFirst { it.value == Prefs.getInstance().getString(STREAM_QUALITY, "") }
            .takeIf { it >= 0 } ?: qualities.indexOfFirst { it.isStreamingDefault }.coerceAtLeast(0)
    )

    /** While the user drags, the slider's label follows. */
    fun updateSetting(value: Int, fromUser: Boolean) {
        if (fromUser) this.value.value = value
    }

    /** The step the slider was released on is kept. */
    fun commitSetting(value: Int) {
        val quality = qualities.getOrNull(value) ?: return
        Prefs.getInstance().putString(STREAM_QUALITY, quality.value)
        this.value.value = value
    }
}
