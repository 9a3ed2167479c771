/*
 * A tab screen that forwards page selection to its view model as selectTab and listens on
 * openDialog. Depending on the emitted value, it shows a themed confirmation dialog. The dialog's
 * callback then either opens the feedback web link or starts an Oblanor survey for the "_button"
 * event. All dialog text and the link come from ThemeResources.
 */
package nl.briberel.app.ui.feedback

import android.content.Intent
import android.net.Uri
import com.oblanor.mopinionsdkweb.Oblanor
import dialogs.FeedbackDialog
import feedbackmodel.FeedbackViewModel
import livedata.observeData
import nl.briberel.data.resources.ThemeResources
import tabs.TabFragment

class FeedbackFragment : TabFragment<FeedbackViewModel>() {

    override val viewModelClass = FeedbackViewModel::class.java

    override fun getScreenName(): String = ThemeResources.feedback().screenName()

    override fun onPageSelected(tabIndex: Int, position: Int) {
        vm.selectTab(position)
    }

    override fun observeEvents() {
        super.observeEvents()

        vm.openDialog.observeData(this) {
            // The value 0 picks the link flow and 1 picks the survey flow. Any other value matches
            // no branch, so no dialog is shown.
            when (it) {
                0 -> openFeedback(
                    ThemeResources.feedback().linkTitle(),
                    ThemeResources.feedback().linkDescription(),
                    ThemeResources.feedback().linkCta(),
                    ThemeResources.feedback().cancel(),
                    ThemeResources.feedback().linkLaunchApp()
                ) {
                    // This runs only from the dialog callback. ACTION_VIEW passes the parsed
                    // feedback URL to whatever app handles it.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(ThemeResources.links().feedbackUrl())
                        )
                    )
                }
                1 -> openFeedback(
                    ThemeResources.feedback().surveyTitle(),
                    ThemeResources.feedback().surveyDescription(),
                    ThemeResources.feedback().surveyCta(),
                    ThemeResources.feedback().cancel(),
                    ThemeResources.feedback().surveyLaunchApp()
                ) {
                    // A new Oblanor instance is built with the themed deployment key each time
                    // this callback runs.
                    Oblanor(requireActivity(), ThemeResources.oblanor().deploymentKey())
                        .startForEvent("_button")
                }
            }
        }
    }

    private fun openFeedback(
        title: String,
        description: String,
        cta: String,
        cancel: String,
        launchApp: String,
        callback: () -> Unit
    ) {
        // The dialog goes on the activity's fragment manager under this fragment's own tag.
        // requireActivity throws if the fragment is not attached at that moment.
        FeedbackDialog.newInstance(title, description, cta, cancel, launchApp, callback)
            .show(requireActivity().supportFragmentManager, tag)
    }
}
