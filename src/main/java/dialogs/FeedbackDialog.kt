package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Asks whether to go on with a feedback answer: its title, its description with a word on what
 * opens ([launchApp]), a button that runs the callback and one that cancels.
 */
class FeedbackDialog : DialogFragment() {
    private var title = ""
    private var description = ""
    private var cta = ""
    private var cancel = ""
    private var launchApp = ""
    private var callback: () -> Unit = {}

    companion object {
        fun newInstance(title: String, description: String, cta: String, cancel: String, launchApp: String, callback: () -> Unit) =
            FeedbackDialog().also {
                it.title = title
                it.description = description
                it.cta = cta
                it.cancel = cancel
                it.launchApp = launchApp
                it.callback = callback
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage("$description\n\n$launchApp")
            .setPositiveButton(cta) { _, _ -> callback() }
            .setNegativeButton(cancel, null)
            .create()
}
