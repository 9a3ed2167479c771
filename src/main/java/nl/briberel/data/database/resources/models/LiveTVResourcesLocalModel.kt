package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import zl.ContentEntry
import zl.DetailPageLabels

@Keep
data class LiveTVResourcesLocalModel(
    val id: Long,
    val titleLabel: String,
    val nextProgramLabel: String
) {
    companion object {
        fun fromMap(
            map: Map<String, List<ContentEntry>>
        ): LiveTVResourcesLocalModel {
            // Throws if "detailPageLabels" is absent or the result of F() is not DetailPageLabels.
            val labels = map["detailPageLabels"]!!.first() as DetailPageLabels
            // id is always 0 when built here.
            return LiveTVResourcesLocalModel(
                id = 0,
                titleLabel = labels.titleLabel,
                nextProgramLabel = labels.nextProgramLabel
            )
        }

        const val HALONAME = "LiveTVModule"
    }
}
