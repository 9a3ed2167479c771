/*
 * Maps a fetched error entry into a row of the error table, with the button label supplied
 * separately by the caller; id 0 lets Room assign the key on insert.
 */
package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ErrorContent

@Keep
@Entity(tableName = "error")
data class ErrorResourcesLocalModel(
    @PrimaryKey(autoGenerate = true)
    val idError: Long,
    val title: String = "Sorry...",
    val errorMessage: String,
    val singularMessage: String,
    val actionButtonText: String,
    var code: String,
    val isDefault: Boolean,
) {
    companion object {
        /**
         * Both message fields receive the same entry message, and title is always passed, so the
         * default title only applies to direct construction.
         */
        fun fromEntry(entry: ErrorContent, buttonText: String) = ErrorResourcesLocalModel(
            idError = 0L,
            title = entry.title,
            errorMessage = entry.message,
            singularMessage = entry.message,
            code = entry.code,
            isDefault = entry.isDefault,
            actionButtonText = buttonText
        )
    }
}
