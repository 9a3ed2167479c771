/*
 * Builds the single stored row of equation-screen resources from content entries grouped by
 * content type. The button labels and the hint come from the kidsUnlock entry and the button
 * entries it points to. The colours come from the first generalStyle entry.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import nl.briberel.contentful.find
import nl.briberel.contentful.findButton

@Keep
@Entity(tableName = "equation_resources")
data class EquationResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val confirmButton: String,
    val cancelButton: String,
    val hint: String,
    val okButtonColor: Int,
    val selectedUnderlineColor: Int,
    val unselectedUnderlineColor: Int
) {

    companion object {
        const val HALONAME = "KidsEquationModule"

        fun fromContentful(
            resources: Map<String, List<ContentEntry>>,
            isPrimaryBrand: Boolean
        ): EquationResourcesLocalModel {

            // The kidsUnlock entry is resolved first, because its cancel and confirm button ids
            // are what locate the two button entries in the same map.
            val find = resources.find("kidsUnlock")
            val button = resources.findButton(find.cancelButtonId())
            val confirmButton = resources.findButton(find.confirmButtonId())
            // The !! throws if the map lacks a generalStyle key, and first() throws if that list
            // is empty.
            val items = resources["generalStyle"]!!
            val primeStyle = items.first() as GeneralStyle

            // Every model built here gets id 0, so all of them share one primary key.
            return EquationResourcesLocalModel(
                id = 0,
                confirmButton = confirmButton.text,
                cancelButton = button.text,
                hint = find.hintText(),
                okButtonColor = primeStyle.primaryColor,
                selectedUnderlineColor = primeStyle.selectedUnderlineColor(),
                unselectedUnderlineColor = primeStyle.unselectedUnderlineColor(),
            )
        }
    }
}
