package feedbackmodel

import androidx.lifecycle.MutableLiveData
import nl.briberel.data.resources.ThemeResources
import tabs.TabPage
import tabs.TabViewModel

/**
 * The feedback question with its two answers as tabs: the positive one (0) asks for a rating by
 * the link, the negative one (1) for the survey; [openDialog] says which dialog to open.
 */
class FeedbackViewModel : TabViewModel(ThemeResources.feedback().run {
    listOf(TabPage(positive(), question()), TabPage(negative(), question()))
}) {
    val openDialog = MutableLiveData<Int>()

    fun selectTab(position: Int) {
        openDialog.value = position
    }
}
