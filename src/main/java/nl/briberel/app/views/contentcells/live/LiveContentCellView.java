/*
 * A live-content cell whose layout, carousel or hero, is chosen once from its type attribute while
 * it is constructed. The child views are then looked up from that layout, and the setters fill
 * them with titles, images, progress and player-button state. Much of the behaviour (subtitle
 * formatting, thumbnail ratio, title width) branches on the type field, so the field should agree
 * with the layout that was inflated.
 */
package nl.briberel.app.views.contentcells.live;

import cells.ContentCellType;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.briberel.epg.R;

import styleable.StyleableAttrs;

import nl.briberel.app.views.buttons.RoundedPlayerButtonView;
import nl.briberel.app.views.progressbar.KProgressBar;

import utils.DeviceUtils;
import on.ImageLoader;
import utils.TextFormatter;

import display.DisplayUtils;

public class LiveContentCellView extends RelativeLayout {

    public AppCompatImageView thumbnail;

    public TextView titleView;

    public TextView descriptionView;

    public AppCompatImageView channelLogo;

    public AppCompatImageView moreButton;

    public TextView subtitleView;

    public LinearLayout channelInfoLayout;

    public KProgressBar progressBar;

    public ImageView recordIcon;

    /**
     * This is the default when the XML gives no type attribute; init reads the type before
     * inflating, so it decides which layout is used.
     */
    public ContentCellType type = ContentCellType.LIVE_HERO;

    /**
     * Passed to ImageLoader on every thumbnail load, so it must be set before setThumbnail to
     * affect that load.
     */
    public boolean epg = true;

    public View nonPlayableOverlay;

    public View topShadowView;

    public RoundedPlayerButtonView playerButton;

    public View rootView;

    public LiveContentCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void setProgressBarHeight(int height) {
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        layoutParams.height = height;
        progressBar.setLayoutParams(layoutParams);
    }

    public void clearImages() {
        ImageLoader.clear(thumbnail, channelLogo);
    }

    /**
     * getDimension yields pixels as a float, and the cast truncates it, so 12.75 becomes 12.
     */
    public void applyDefaultProgressBarHeight() {
        setProgressBarHeight((int) getContext().getResources().getDimension(R.dimen.fat_progress_bar));
    }

    /**
     * Runs from the constructor and assigns every child view field that the setters use. The
     * context must be an Activity for the cast below to succeed, and that activity's window
     * background is removed.
     */
    public final void init(AttributeSet attrs) {
        ((Activity) getContext()).getWindow().setBackgroundDrawable(null);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.LiveContentCellView, 0, 0);

        // Attribute index 0 holds the cell type as an int; without it the LIVE_HERO default stays.
        if (typedArray.hasValue(0)) {
            setType(ContentCellType.fromValue(typedArray.getInt(0, 0)));
        }

        typedArray.recycle();

        // Only the carousel layout fills moreButton and topShadowView; for LIVE_HERO they stay
        // null.
        switch (type) {
        case LIVE_CAROUSEL:
        case CONTINUE_WATCHING:
            rootView = inflate(getContext(), R.layout.live_content_cell_view_carousel, this);
            titleView = rootView.findViewById(R.id.titleTv);
            moreButton = rootView.findViewById(R.id.moreButton);
            topShadowView = rootView.findViewById(R.id.top_shadow_view);
            break;
        case LIVE_HERO:
            rootView = inflate(getContext(), R.layout.live_content_cell_view_hero, this);
            titleView = rootView.findViewById(R.id.titleTv);

            // Hero titles get a bold style and larger text, 44dp on tablets and 32dp elsewhere;
            // setTextSize comes after setTextAppearance so that it overrides the style's size.
            titleView.setTextAppearance(getContext(), R.style.KPNMetricBold);
            if (DeviceUtils.isTablet(getContext())) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 44);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
            }
            break;
        default:
            break;
        }

        // These ids are looked up in whichever layout was inflated, so both layouts are expected
        // to provide them.
        channelInfoLayout = rootView.findViewById(R.id.channel_info_lay);
        nonPlayableOverlay = rootView.findViewById(R.id.non_playable_overlay);
        thumbnail = rootView.findViewById(R.id.thumbnail);
        channelLogo = rootView.findViewById(R.id.channel_logo);
        subtitleView = rootView.findViewById(R.id.subtitleTv);
        progressBar = rootView.findViewById(R.id.progressbar);
        playerButton = rootView.findViewById(R.id.player_button_live);
        recordIcon = rootView.findViewById(R.id.record_icon);

        // Sample text shown only in the layout preview of the design tools.
        if (isInEditMode()) {
            setTitle("Sample title");
            setSubtitle("20:00 - 21:00");
        }
    }

    public void resetPlayerButtonColor() {
        playerButton.setBackgroundColorInnerLayout(getResources().getColor(R.color.grey));
        playerButton.refreshDrawableState();
    }

    public AppCompatImageView getMoreButton() {
        return moreButton;
    }

    public RoundedPlayerButtonView getPlayerButton() {
        return playerButton;
    }

    public View getTitleView() {
        return titleView;
    }

    public ContentCellType getType() {
        return type;
    }

    public void setChannelLogo(String url) {
        ImageLoader.loadChannelLogo(channelLogo, url);
    }

    /**
     * True means the viewer lacks rights: the player button is marked unplayable and the overlay
     * covers the cell. False does the reverse.
     */
    public void setContentRights(boolean contentRights) {
        playerButton.setPlayable(!contentRights);
        nonPlayableOverlay.setVisibility(contentRights ? View.VISIBLE : View.GONE);
    }

    /**
     * The view is looked up again on each call, styled per device (light at 32dp on tablets,
     * regular at 19dp elsewhere) and then made visible.
     */
    public void setDescription(String description) {
        descriptionView = rootView.findViewById(R.id.description);
        if (DeviceUtils.isTablet(getContext())) {
            descriptionView.setTextAppearance(getContext(), R.style.KPNMetricLight);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        } else {
            descriptionView.setTextAppearance(getContext(), R.style.KPNMetricRegular);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        }
        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(description);
    }

    public void setEpg(boolean epg) {
        this.epg = epg;
    }

    /**
     * -1 hides the bar but keeps its space (INVISIBLE); any other value shows the bar and marks it
     * active at that percentage.
     */
    public void setPercentage(int percentage) {
        if (percentage == -1) {
            progressBar.setVisibility(INVISIBLE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgressBarToActive(percentage);
        }
    }

    public void setPlayerButtonColor(int color) {
        playerButton.setBackgroundColorInnerLayout(color);
    }

    public void setPlayerButtonVisibility(int visibility) {
        playerButton.setVisibility(visibility);
    }

    /**
     * Unlike setPercentage, this leaves the bar's visibility and active state untouched.
     */
    public void setProgress(int percentage) {
        progressBar.setProgress(percentage);
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setRecordIconType(Drawable drawable) {
        recordIcon.setImageDrawable(drawable);
    }

    public void setStartTime(long date) {
    }

    /**
     * Carousel and continue-watching cells render the text through TextFormatter with a "|"
     * separator and light grey and silver colours; hero cells show it unchanged.
     */
    public void setSubtitle(String subtitle) {
        if (type == ContentCellType.LIVE_CAROUSEL || type == ContentCellType.CONTINUE_WATCHING) {
            subtitleView.setText(TextFormatter.INSTANCE.formatWithSeparator(R.color.light_grey, R.color.silver, "|", subtitle, getContext()));
        } else {
            subtitleView.setText(subtitle);
        }
    }

    public void setThumbnail(int res) {
        thumbnail.setImageResource(res);
    }

    /**
     * The rights overlay is hidden first, then a portrait image is loaded with parental control
     * applied.
     */
    public void setThumbnailParentalControl(String url) {
        nonPlayableOverlay.setVisibility(GONE);
        ImageLoader.loadImageWithParentalControl(thumbnail, url, ImageLoader.ImageRatio.PORTRAIT, epg, true);
    }

    /**
     * On tablet hero cells the title width is set to half the screen width in portrait, or half
     * the screen height otherwise, so a portrait screen 1200px wide gives 600px. The cast requires
     * the hero title's parent to be a LinearLayout.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        if (DeviceUtils.isTablet(getContext()) && type == ContentCellType.LIVE_HERO) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.width = (DeviceUtils.isPortrait() ? DisplayUtils.getScreenWidth(getContext()) : DisplayUtils.getScreenHeight(getContext())) / 2;
            titleView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only stores the value; the layout chosen in init is not rebuilt, so a later change affects
     * only the type-dependent setters.
     */
    public void setType(ContentCellType type) {
        this.type = type;
    }

    /**
     * Parallax: the thumbnail shifts by half the velocity and the channel info by a quarter.
     * Integer division happens before the cast, so 7 gives 3 and 1.
     */
    public void setVelocity(int velocity) {
        thumbnail.setTranslationY((float) (velocity / 2));
        channelInfoLayout.setTranslationY((float) (velocity / 4));
    }

    /**
     * topShadowView exists only in the carousel layout, hence the null check.
     */
    public void setVisibilityRecordIcon(int visibility) {
        recordIcon.setVisibility(visibility);
        if (topShadowView != null)
            topShadowView.setVisibility(visibility);
    }

    /**
     * Hero cells load a landscape image on tablets and a square one on phones; all other types
     * load landscape.
     */
    public void setThumbnail(String url) {
        if (type == ContentCellType.LIVE_HERO) {
            ImageLoader.loadImage(thumbnail, url, DeviceUtils.isTablet(getContext()) ? ImageLoader.ImageRatio.LANDSCAPE : ImageLoader.ImageRatio.SQUARE, epg);
        } else {
            ImageLoader.loadImage(thumbnail, url, ImageLoader.ImageRatio.LANDSCAPE, epg);
        }
    }

}
