package viewresources

import com.briberel.epg.R

/** The layouts of the player's own views. */
object ViewLayouts {
    val tvMetadataView = R.layout.tv_metadata_view
}
