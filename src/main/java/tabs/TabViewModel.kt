package tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A page of a tab screen: its tab's [title], its [text], and a button titled [linkTitle] that opens
 * [link] (a web address) or [destination] (a screen of the screen's navigation graph), if any.
 */
data class TabPage(val title: String, val text: String, val linkTitle: String = "", val link: String = "", val destination: Int = 0)

/** The [pages] of a tab screen and the [page] shown: the first, until another is selected. */
open class TabViewModel(val pages: List<TabPage>) : ViewModel() {
    val page = MutableLiveData(pages.first())

    /** Shows the page at [position]. */
    fun getMenuConfig(position: Int) {
        pages.getOrNull(position)?.let { page.value = it }
    }
}
