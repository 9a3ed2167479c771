/*
 * Stores detail-screen labels and colours as one Room row. The companion's create reads one entry
 * each from several map keys, casts each to its entry type, and copies their fields into the row;
 * the highlighted flag only switches the two colour fields between variants of the general style.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.buttonEntry
import zl.ContentEntry
import zl.DetailPageLabels as DetailPageLabelsEntry
import zl.FeedbackEntry
import zl.GeneralStyle
import zl.PlayerLabels as PlayerLabelEntry

@Keep
@Entity(tableName = "detail_screen_resources")
data class DetailScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,

    val activeTabColor: Int,
    val actorsLabel: String,
    val anchorsLabel: String,
    val descriptionLabel: String,
    val makersLabel: String,
    val priceTextColor: Int,
    val reminder: String,
    val episodesLabel: String,
    val moreEpisodesLabel: String,
    val moreLikeThisLabel: String,
    val moreInfoLabel: String,
    val trailerLabel: String,
    val playingInLabel: String,
    val playingInBoldLabel: String,
    val play: String,
    val reminderOn: String,
    val reminderOff: String,
    val subscribeViaplayLabel: String
) {
    companion object {
        const val HALONAME = "DetailsScreenModule"

        /** [highlighted] selects which colour variant of the general style is used. */
        fun create(
            map: Map<String, List<ContentEntry>>,
            highlighted: Boolean
        ): DetailScreenResourcesLocalModel {
            // Each of these lookups throws if its key is absent, its list is empty, or its first
            // entry is not of the cast type, so the map must carry every one of these keys before
            // create is called.
            val generalStyle = map["generalStyle"]!!.first() as GeneralStyle
            val feedback = map[FeedbackEntry.key]!!.first() as FeedbackEntry
            val playerLabels = map["playerLabels"]!!.first() as PlayerLabelEntry
            // Button entries for the play and subscribe labels; only their text is copied into the
            // row.
            val watchNow = map.buttonEntry("watchNow")
            val subscribeViaplay = map.buttonEntry("subscribeViaplay")
            val detailPageLabels = map["detailPageLabels"]!!.first() as DetailPageLabelsEntry
            // Id is fixed at 0, so every row built here shares one primary key.
            return DetailScreenResourcesLocalModel(
                id = 0L,
                activeTabColor = if (highlighted) generalStyle.highlightedActiveTabColor else generalStyle.activeTabColor(),
                actorsLabel = feedback.actorsLabel,
                anchorsLabel = feedback.anchorsLabel,
                descriptionLabel = detailPageLabels.descriptionLabel,
                makersLabel = feedback.makersLabel,
                priceTextColor = if (highlighted) generalStyle.highlightedPriceTextColor else generalStyle.priceTextColor,
                reminder = detailPageLabels.reminderLabel,
                episodesLabel = feedback.episodesLabel,
                moreEpisodesLabel = feedback.moreEpisodesLabel,
                moreLikeThisLabel = detailPageLabels.moreLikeThisLabel,
                moreInfoLabel = feedback.moreInfoLabel,
                trailerLabel = playerLabels.trailerLabel,
                playingInLabel = detailPageLabels.playingInLabel,
                playingInBoldLabel = detailPageLabels.playingInBoldLabel,
                play = watchNow.text,
                reminderOn = detailPageLabels.reminderOnLabel,
                reminderOff = detailPageLabels.reminderOffLabel,
                subscribeViaplayLabel = subscribeViaplay.text
            )
        }
    }
}
