/*
 * Shows a random addition sum that the user has to solve before an action runs. The action comes
 * from create, the texts from ThemeResources, and an Analytics record names the screen that opened
 * the dialog. Each wrong answer draws a new sum, and the cancel button dismisses the dialog.
 */
package eh

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.briberel.epg.R
import nl.briberel.data.resources.ThemeResources
import kotlin.random.Random

/**
 * The sum a parent solves before a kids parent menu action runs, with the equation module's texts.
 * The right answer runs the action (whose owner removes this dialog); a wrong one asks a new sum.
 * The title is the action's name (argument TITLE).
 */
class EquationFragment : DialogFragment() {
    /**
     * Set only by create; until then a right answer does nothing.
     */
    private var action: () -> Unit = {}
    /**
     * The operands of the sum on screen, kept so the confirm button can check the answer against
     * them.
     */
    private var first = 0
    private var second = 0

    companion object {
        fun create(action: () -> Unit, screenName: String) = EquationFragment().apply {
            this.action = action
            // The screen name is used only in the analytics record.
            arguments = Bundle().apply { putString("SCREEN", screenName) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.equation_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For screen name "Guide" this records "Screen Equation on Guide".
        Analytics.record("Screen Equation on ${arguments?.getString("SCREEN")}")
        val texts = ThemeResources.equation()
        val sum = view.findViewById<TextView>(R.id.equationSum)
        val answer = view.findViewById<EditText>(R.id.equationAnswer)
        view.findViewById<TextView>(R.id.equationTitle).text = arguments?.getString("TITLE")
        answer.hint = texts.hint
        view.findViewById<Button>(R.id.equationCancel).apply {
            text = texts.cancelButton
            setOnClickListener { dismiss() }
        }
        view.findViewById<Button>(R.id.equationConfirm).apply {
            text = texts.confirmButton
            setTextColor(texts.okButtonColor)
            setOnClickListener {
                // Empty or non-numeric input gives null, which never matches. Surrounding spaces
                // are trimmed, so " 23 " answers 11 + 12.
                if (answer.text.toString().trim().toIntOrNull() == first + second) {
                    action()
                } else {
                    // A wrong answer clears the field and draws a new sum, so the user can't retry
                    // the same one.
                    answer.text.clear()
                    ask(sum)
                }
            }
        }
        // Draws the first sum once the views exist.
        ask(sum)
    }

    private fun ask(sum: TextView) {
        // nextInt(2, 20) excludes 20, so each operand is 2 to 19 and the sum is 4 to 38.
        first = Random.nextInt(2, 20)
        second = Random.nextInt(2, 20)
        sum.text = "$first + $second"
    }
}
