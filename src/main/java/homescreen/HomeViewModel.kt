package homescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import device.DeviceManager
import repositories.RepositoryProvider

/** The home shell's state: whether the bottom bar shows, and whether there is a saved tab. */
class HomeViewModel(deviceManager: DeviceManager, private val repositories: RepositoryProvider) : ViewModel() {
    val isBottomVisible: LiveData<Boolean> = MutableLiveData(true)

    /** The saved tab is for an account that may record. */
    fun hasSaved(): Boolean = repositories.profile()?.profileData?.hasRecordings() == true
}
