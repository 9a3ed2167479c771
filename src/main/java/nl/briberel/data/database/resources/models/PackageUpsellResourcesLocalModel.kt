/*
 * Copies one PackageUpsellEntry's package id, name and description into a row of the
 * package_upsell_resources table.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.PackageUpsellEntry

@Keep
@Entity(tableName = "package_upsell_resources")
data class PackageUpsellResourcesLocalModel(
  @PrimaryKey
  val id: Long,
  val packageId: String,
  val packageName: String,
  val description: String
) {
  companion object {
    const val HALONAME = "PackageUpsellModule"

    fun fromEntry(entry: PackageUpsellEntry): PackageUpsellResourcesLocalModel {
      return PackageUpsellResourcesLocalModel(
        id = 0L,
        packageId = entry.packageId,
        packageName = entry.packageName,
        description = entry.description
      )
    }
  }
}
