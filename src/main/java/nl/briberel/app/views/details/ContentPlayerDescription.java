/*
 * A player header showing an image, a channel logo, a progress bar with elapsed and remaining
 * times, a record icon and a "playing on" label. init inflates the layout, caches every child view
 * and both record drawables, and builds the label text from ThemeResources. All setters rely on
 * init having run in the constructor.
 */
package nl.briberel.app.views.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briberel.epg.R;

import nl.briberel.app.views.progressbar.KProgressBar;
import nl.briberel.components.text.TwoStyleTextView;
import nl.briberel.data.resources.ThemeResources;

import compat.ContextHelper;
import android.text.format.DateUtils;

public class ContentPlayerDescription extends ConstraintLayout {

    public ConstraintLayout playingOnOverlay;

    public AppCompatTextView timeRemain;

    public AppCompatTextView timeElapse;

    public AppCompatImageView channelLogo;

    public AppCompatImageView recordIcon;

    public KProgressBar progressBar;

    public TwoStyleTextView playingOn;

    public Drawable recordSeriesDrawable;

    public Drawable recordDrawable;

    public ContentPlayerDescription(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppCompatImageView playerImage;

    public View playerView;

    public final void init(Context context, AttributeSet attrs) {
        playerView = inflate(getContext(), R.layout.player_view, this);
        playerImage = playerView.findViewById(R.id.player_container_image);
        channelLogo = playerView.findViewById(R.id.channel_logo_detail);
        timeElapse = playerView.findViewById(R.id.time_elapse);
        timeRemain = playerView.findViewById(R.id.time_remain);
        progressBar = playerView.findViewById(R.id.determinatePlayerBar);
        recordIcon = playerView.findViewById(R.id.record_icon);
        playingOn = playerView.findViewById(R.id.playingOn);
        playingOnOverlay = playerView.findViewById(R.id.playingOnOverlay);

        // Both drawables are loaded once here, so setRecordIcon only swaps between them.
        recordSeriesDrawable = ContextHelper.getDrawable(context, R.drawable.icon_record_series);
        recordDrawable = ContextHelper.getDrawable(context, R.drawable.icon_record);

        // The label is the prefix, a space and the target, with only the target part in bold.
        playingOn.setTextWithBold(ThemeResources.getInstance().getPlayingOnPrefix() + " " + ThemeResources.getInstance().getPlayingOnTarget(), ThemeResources.getInstance().getPlayingOnTarget());
    }

    /**
     * A hidden icon is INVISIBLE and keeps its space; the drawable is swapped even while the icon
     * is hidden.
     */
    public void setRecordIcon(boolean showIcon, boolean series) {
        recordIcon.setVisibility(showIcon ? VISIBLE : INVISIBLE);
        recordIcon.setImageDrawable(series ? recordSeriesDrawable : recordDrawable);
    }

    /**
     * The second argument is used as a percentage of duration: duration 3600 and 25 give 900
     * elapsed seconds and 2700 remaining, shown as 15:00 and 45:00. Both values are clamped to at
     * least one second, and both labels are made visible.
     */
    public void updateTimeLabels(int duration, int timeInSeconds, int timeColor) {
        int elapsedSeconds = Math.max(1, (duration * timeInSeconds) / 100);
        String remainingTimeText = DateUtils.formatElapsedTime((int) Math.max(1, duration - elapsedSeconds));
        String elapsedTimeText = DateUtils.formatElapsedTime(elapsedSeconds);
        timeRemain.setText(remainingTimeText);
        timeRemain.setVisibility(VISIBLE);
        timeElapse.setText(elapsedTimeText);
        timeElapse.setVisibility(VISIBLE);
        timeElapse.setTextColor(timeColor);
    }

    /**
     * GONE removes the overlay and the label from the layout instead of just hiding them.
     */
    public void setPlayingOnVisible(boolean visible) {
        playingOnOverlay.setVisibility(visible ? VISIBLE : GONE);
        playingOn.setVisibility(visible ? VISIBLE : GONE);
    }

    public AppCompatImageView getChannelLogo() {
        return channelLogo;
    }

    public AppCompatImageView getPlayerImage() {
        return playerImage;
    }

    public void setProgressBarPercent(int percent) {
        progressBar.setProgress(percent);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * The bar and both time labels share one visibility; updateTimeLabels and
     * setProgressBarPercent make their own parts visible again.
     */
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
        timeRemain.setVisibility(visibility);
        timeElapse.setVisibility(visibility);
    }
}
