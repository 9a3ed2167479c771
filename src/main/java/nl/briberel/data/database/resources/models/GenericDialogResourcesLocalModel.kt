/*
 * Builds the single Room row for the generic_dialog_resources table from content entries grouped
 * by type key. The first generalStyle entry supplies the button colors, and the entries under
 * button supply the four labels. The row id is always 0, so every model created here has the same
 * primary key.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ButtonEntry
import zl.ContentEntry
import zl.GeneralStyle
import nl.briberel.contentful.find

@Keep
@Entity(tableName = "generic_dialog_resources")
data class GenericDialogResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val cancel: String,
    val no: String,
    val yes: String,
    val ok: String,
    val positiveButtonBackgroundColor: Int,
    val positiveButtonFontColor: Int,
) {
    companion object {
        const val HALONAME = "DialogModule"

        /**
         * Both the generalStyle and button keys must be present; if either is missing, its let
         * yields null and the trailing !! throws NullPointerException.
         */
        fun create(contentEntries: Map<String, List<ContentEntry>>, isPrimary: Boolean):
                GenericDialogResourcesLocalModel =
            contentEntries["generalStyle"]?.let {
                // Only the first generalStyle entry is read; an empty list makes first() throw,
                // and an entry of another type makes the cast throw.
                val generalStyle = it.first() as GeneralStyle
                contentEntries["button"]?.let { buttonContentAssets ->
                    val buttonCancel: ButtonEntry =
                        buttonContentAssets.find("cancel")
                    val buttonNo: ButtonEntry = buttonContentAssets.find("deny")
                    val buttonOk: ButtonEntry = buttonContentAssets.find("accept")
                    val buttonYes: ButtonEntry = buttonContentAssets.find("approve")
                    GenericDialogResourcesLocalModel(
                        0,
                        buttonCancel.text,
                        buttonNo.text,
                        buttonYes.text,
                        buttonOk.text,
                        if (isPrimary) generalStyle.primaryColor else generalStyle.secondaryColor(),
                        generalStyle.primaryFontColor(),
                    )
                }!!
            }!!
    }
}
