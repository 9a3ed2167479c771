/*
 * Shows an AlertDialog with a title, a message and one or two buttons. setup must run before the
 * dialog is created, because onCreateDialog builds it from the fields set there. Without setup,
 * the dialog has an empty title and message and no buttons. The fields are plain members, so a
 * dialog the system re-creates starts from these defaults.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A title, a message and one or two buttons, each running its action and closing the dialog. */
class ConfirmDialogFragment : DialogFragment() {
    private var title = ""
    private var message = ""
    private var positive: Pair<String, () -> Unit>? = null
    private var negative: Pair<String, () -> Unit>? = null

    fun setup(title: String, message: String, ok: String, onOk: () -> Unit) {
        this.title = title
        this.message = message
        positive = ok to onOk
    }

    /**
     * The two-button form reuses the one-button setup for the positive button, then adds the
     * negative one.
     */
    fun setup(title: String, message: String, negative: String, onNegative: () -> Unit, positive: String, onPositive: () -> Unit) {
        setup(title, message, positive, onPositive)
        this.negative = negative to onNegative
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).apply {
            // Each button runs its action from the click listener, and then AlertDialog dismisses
            // itself.
            positive?.let { (label, action) -> setPositiveButton(label) { _, _ -> action() } }
            negative?.let { (label, action) -> setNegativeButton(label) { _, _ -> action() } }
        }.create()
}
