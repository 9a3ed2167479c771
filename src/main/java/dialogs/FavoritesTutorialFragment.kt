/*
 * Shows a one-button dialog whose title and message are the CMS walkthrough texts for favourites.
 * It is shown through FragmentUtils under the tag "favorites_tutorial". The OK button has no
 * listener, so tapping it just closes the dialog.
 */
package dialogs

import fragments.FragmentUtils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import nl.briberel.data.resources.ThemeResources

/** Tells once how favourite channels work, with the CMS's first-time texts. */
class FavoritesTutorialFragment : DialogFragment() {
    companion object {
        fun show(fragmentManager: FragmentManager) =
            FragmentUtils.showDialog(fragmentManager, "favorites_tutorial", FavoritesTutorialFragment())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(ThemeResources.walkthrough().favouritesFTETitle)
        .setMessage(ThemeResources.walkthrough().favouritesFTEDescription)
        .setPositiveButton(ThemeResources.commonTexts().okLabel(), null)
        .create()
}
