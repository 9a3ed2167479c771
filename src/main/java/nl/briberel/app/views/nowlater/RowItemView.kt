/*
 * A list row that inflates its layout once and then, on each bind, fills it from a ContentItem:
 * title, duration, thumbnail, live state, recording icon and parental lock. A tap on the row
 * reports the item's content with false. A tap on the player button is only wired while the item
 * is on now, and reports it with true. The more button passes its screen position to the action
 * menu. The lock check runs after the live check, so for locked content it overrides the
 * visibility the live branch set.
 */
package nl.briberel.app.views.nowlater

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.briberel.epg.R

import analytics.AnalyticsScreen

import compat.ContextHelper as ColorUtils

import gn.ContentItem

import hm.RecordingCallback

import nl.briberel.app.ui.recordings.RecordingIndicator
import nl.briberel.app.views.buttons.RoundedPlayerButtonView
import nl.briberel.app.views.progressbar.KProgressBar
import nl.briberel.data.resources.ThemeResources

import on.ContentUtils
import on.DrawableUtils
import on.ImageLoader
import util.ProgramUtils
import utils.TextFormatter

import uiutils.DimensionUtils

import rp.BaseContentModel

import actions.ContentActionHelper

class RowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private val titleView: AppCompatTextView
    private val durationView: AppCompatTextView
    private val typeView: AppCompatTextView
    private val progressBar: KProgressBar
    private val playIconView: AppCompatImageView
    private val lockIconView: AppCompatImageView
    private val recordIconView: AppCompatImageView
    private val playerButton: RoundedPlayerButtonView
    private val thumbnailView: AppCompatImageView
    private val moreButton: AppCompatImageView
    /**
     * Built once per view and reused across binds; grey marks playback that is blocked.
     */
    private val unablePlayIcon = DrawableUtils.getTintedDrawable(context, R.drawable.icon_unable_play_mini, ColorUtils.getColor(context, R.color.grey))
    /**
     * Tinted with the live label colour, matching typeView's text colour when the item is live and
     * playable.
     */
    private val playIcon = DrawableUtils.getTintedDrawable(context, R.drawable.icon_play_mini, ThemeResources.liveLabel().color())

    fun bind(
            item: ContentItem,
            onItemClick: (BaseContentModel, Boolean) -> Unit,
            onMoreMenuOpen: () -> Unit
    ) {
        // False tells the caller this is a plain selection; the player button passes true for the
        // same content.
        setOnClickListener { view -> notifyItemSelected(onItemClick, item, view) }
        // Resets the playable state before the live branch may clear it, so a recycled row does
        // not keep a blocked state from its previous item.
        playerButton.setPlayable(true)

        moreButton.setOnClickListener { view -> showMoreMenu(this, onMoreMenuOpen, item, view) }

        // The answer arrives through the callback and only touches recordIconView: NO_INDICATOR or
        // an error hides it, SERIES_INDICATOR shows the series icon, and any other kind shows the
        // single recording icon.
        RecordingIndicator.fetchRecordingInfo(item.content.contentId, item.content.seriesId, object : RecordingCallback<RecordingIndicator.Info> {
            override fun onSuccess(data: RecordingIndicator.Info) {
                val indicatorKind = RecordingIndicator.getIndicator(data)
                when (indicatorKind) {
                    RecordingIndicator.Kind.NO_INDICATOR -> {
                        getRecordIcon(this@RowItemView).visibility = View.GONE
                    }

                    RecordingIndicator.Kind.SERIES_INDICATOR -> {
                        getRecordIcon(this@RowItemView).setImageDrawable(
                                ColorUtils.getDrawable(getRecordIcon(this@RowItemView).context, R.drawable.icon_record_series)
                        )
                        getRecordIcon(this@RowItemView).visibility = View.VISIBLE
                    }

                    else -> {
                        // Every kind other than the two above falls through to the single
                        // recording icon.
                        getRecordIcon(this@RowItemView).setImageDrawable(
                                ColorUtils.getDrawable(getRecordIcon(this@RowItemView).context, R.drawable.icon_record)
                        )
                        getRecordIcon(this@RowItemView).visibility = View.VISIBLE
                    }
                }
            }

            override fun onError() {
                getRecordIcon(this@RowItemView).visibility = View.GONE
            }
        })

        val orientation = ImageLoader.ImageRatio.LANDSCAPE
        // Loaded here with the flag false; the locked branch below reloads the same view with the
        // flag true and the content's own picture URL.
        ImageLoader.loadImageWithParentalControl(thumbnailView, item.imageUrl, orientation, false, ContentUtils.isLocked(item.content))

        titleView.text = item.title
        durationView.text = TextFormatter.formatWithSeparator(
                R.color.light_grey,
                R.color.silver,
                "|",
                item.durationText,
                context
        )

        // Setup the player button states
        playerButton.setMiniEpgSize()
        // 12 dp is converted to pixels, so the icon keeps the same physical size on every screen
        // density.
        playerButton.setIconSize(DimensionUtils.dpToPx(12))

        // Example: isOnNow true and isPlaybackBlocked true gives an inactive progress bar, the
        // grey unable-play icon, a player button that is not playable and a grey live label.
        if (item.isOnNow) {
            progressBar.visibility = View.VISIBLE
            progressBar.setActive(!item.isPlaybackBlocked)
            progressBar.setProgress(item.progress)
            playIconView.setImageDrawable(if (!item.isPlaybackBlocked) playIcon else unablePlayIcon)
            playIconView.visibility = View.VISIBLE
            playerButton.visibility = View.VISIBLE
            playerButton.setPlayable(!item.isPlaybackBlocked)
            playerButton.setOnClickListener { view -> notifyItemActivated(onItemClick, item, view) }
            typeView.visibility = View.VISIBLE
            typeView.text = ThemeResources.liveLabel().text().toString()
            typeView.setTextColor(if (!item.isPlaybackBlocked) ThemeResources.liveLabel().color() else ColorUtils.getColor(context, R.color.grey))
        } else {
            // Every live-only view is hidden, so a row recycled from a live item shows none of
            // them.
            playerButton.visibility = View.GONE
            progressBar.visibility = View.GONE
            typeView.visibility = View.GONE
            playIconView.visibility = View.GONE
        }

        // Locked content hides the title, the progress and the more menu
        if (ProgramUtils.isParentalControlEnabled() && ContentUtils.isLocked(item.content)) {
            titleView.text = ThemeResources.lockedContent().title()
            // Uses item.content.pictureUrl, not item.imageUrl, and passes true, replacing the
            // image requested above.
            ImageLoader.loadImageWithParentalControl(thumbnailView, item.content.pictureUrl, orientation, true, ContentUtils.isLocked(item.content))
            // The player button is shown even for items that are not on now, but in its blocked
            // state.
            playerButton.visibility = View.VISIBLE
            playerButton.setBlocked()
            progressBar.visibility = View.GONE
            lockIconView.visibility = View.VISIBLE
            typeView.visibility = View.GONE
            playIconView.visibility = View.GONE
            moreButton.visibility = View.GONE
        } else {
            // Both views are reset here, so a row that was locked before does not keep its lock
            // icon or lose its more button.
            lockIconView.visibility = View.GONE
            moreButton.visibility = View.VISIBLE
        }
    }

    /**
     * Lets the owner cancel or clear the thumbnail load on its own, apart from bind.
     */
    fun clearThumbnail() {
        ImageLoader.clear(thumbnailView)
    }

    init {
        // Attaches the layout to this view; every view field without an initializer is assigned
        // from it here.
        val view = inflate(context, R.layout.now_and_later_list_item, this)
        titleView = view.findViewById(R.id.program_title)
        durationView = view.findViewById(R.id.program_duration)
        typeView = view.findViewById(R.id.type_text)
        progressBar = view.findViewById(R.id.progressbar)
        playIconView = view.findViewById(R.id.play_icon)
        lockIconView = view.findViewById(R.id.lock_icon)
        recordIconView = view.findViewById(R.id.record_icon)
        playerButton = view.findViewById(R.id.player_button_live)
        thumbnailView = view.findViewById(R.id.program_thumbnail)
        moreButton = view.findViewById(R.id.moreButton)
    }

    companion object {
        private fun notifyItemSelected(onItemClick: (BaseContentModel, Boolean) -> Unit, item: ContentItem, view: View) {
            onItemClick(item.content, false)
        }

        private fun notifyItemActivated(onItemClick: (BaseContentModel, Boolean) -> Unit, item: ContentItem, view: View) {
            onItemClick(item.content, true)
        }

        /**
         * getLocationOnScreen fills the array with x then y. onMoreMenuOpen runs before the menu
         * opens, and the menu is always reported under the Sports analytics screen.
         */
        private fun showMoreMenu(rowView: RowItemView, onMoreMenuOpen: () -> Unit, item: ContentItem, clickedView: View) {
            val vals = IntArray(2)
            rowView.moreButton.getLocationOnScreen(vals)
            onMoreMenuOpen()
            ContentActionHelper.openActions(item.content, true, AnalyticsScreen.Sports, vals[0], vals[1])
        }

        /**
         * Gives the anonymous recording callback access to the private icon field.
         */
        private fun getRecordIcon(view: RowItemView): AppCompatImageView { return view.recordIconView }
    }
}
