/*
 * Shows a dialog or an overlay fragment only if the manager holds no fragment under its tag, so
 * repeated calls add no copies.
 */
package fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows a dialog or an overlay fragment once under its tag. */
object FragmentUtils {
    @JvmStatic
    fun showDialog(fragmentManager: FragmentManager, tag: String, dialog: DialogFragment) {
        if (fragmentManager.findFragmentByTag(tag) == null) dialog.show(fragmentManager, tag)
    }

    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, tag: String, fragment: Fragment) {
        if (fragmentManager.findFragmentByTag(tag) != null) return
        // Added over the window's content view and put on the back stack, so Back removes it.
        fragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
    }
}
