package nl.briberel.app.ui.kidssettings

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import nl.briberel.data.resources.ThemeResources

/**
 * The kids timer's durations, in the CMS's minutes from its start to its end by its interval: a
 * pick hands on its duration in milliseconds; cancelling or leaving the dialog hands on nothing.
 */
class TimerDialog : DialogFragment() {
    private var durationConsumer: (Long) -> Unit = {}
    private var cancellation: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val texts = ThemeResources.kidsTimer()
        val minutes = (texts.start()..texts.end() step texts.interval().coerceAtLeast(1)).toList()
        return AlertDialog.Builder(requireContext())
            .setTitle(texts.settingsTitle())
            .setItems(minutes.map { "$it ${texts.unit()}" }.toTypedArray()) { _, which -> durationConsumer(minutes[which] * 60_000L) }
            .setNegativeButton(texts.cancelTitle()) { _, _ -> cancellation() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancellation()
    }

    companion object {
        fun newInstance(durationConsumer: (Long) -> Unit, cancellation: () -> Unit) = TimerDialog().apply {
            this.durationConsumer = durationConsumer
            this.cancellation = cancellation
        }
    }
}
