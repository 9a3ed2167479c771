/*
 * Holds the top block of a content details tab: a description text, a thumbnail, a ratings row and
 * a single rating badge, all inflated from one layout in the constructor. Callers fill these
 * through the setters. The thumbnail depends on the content type, so setContentType must run
 * before loadThumbnail; until then contentType is null and the thumbnail stays hidden.
 * applyTextMargins also hides the thumbnail on tablets, so calling it after loadThumbnail undoes a
 * shown thumbnail.
 */
package nl.briberel.app.views.details.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.briberel.epg.R;

import nl.briberel.app.views.details.ExtendedRatingsView;
import nl.briberel.app.views.rating.IMDbRating;
import nl.briberel.network.dtos.items.ContentType;

import utils.DeviceUtils;
import on.ImageLoader;

public class ContentDetailsDescriptionTopView extends RelativeLayout {

	public TextView descriptionText;
	public AppCompatImageView thumbnail;
	public ContentType contentType;
	public ExtendedRatingsView ratingsView;
	public IMDbRating imdbRating;

	public ContentDetailsDescriptionTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

    public void setRating(String value) {
        // An empty string hides the badge but still passes the value on. A null value throws
        // NullPointerException at isEmpty, so callers must pass a string.
        imdbRating.setVisibility(value.isEmpty() ? GONE : VISIBLE);
        imdbRating.setRating(value);
    }

	public final void initViews() {
		inflate(getContext(), R.layout.content_details_description_top_view, this);
		descriptionText = (TextView) findViewById(R.id.description_text);
		thumbnail = (AppCompatImageView) findViewById(R.id.thumbnail);
		ratingsView = (ExtendedRatingsView) findViewById(R.id.ratings);
        imdbRating = (IMDbRating) findViewById(R.id.imdb);
	}

	public void applyTextMargins() {
		if (DeviceUtils.isTablet(null)) {
			// The cast assumes the layout places the description text inside a
			// PercentRelativeLayout; any other parent throws ClassCastException here. The margins
			// are changed on the existing params object.
			LayoutParams descriptionTextLayoutParams = (PercentRelativeLayout.LayoutParams) descriptionText.getLayoutParams();
			thumbnail.setVisibility(GONE);
			// getDimension returns pixels as a float, and the int cast truncates them, so 12.7px
			// becomes 12.
			descriptionTextLayoutParams.setMarginStart((int) getResources().getDimension(R.dimen.details_description_text_right_margin_uat));
			descriptionTextLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.details_description_text_top_margin);
		}
	}

	public void updateRatings(final int reason, final String[] ratings) {
		ratingsView.setRatings(reason, ratings);
	}

	public void loadThumbnail(final String thumbnailUrl, final ImageLoader.Callback callback) {
		// The thumbnail is loaded only when DeviceUtils reports a tablet and the content is VOD. A
		// null or other content type takes the else branch.
		if (DeviceUtils.isTablet(null) && contentType == ContentType.VOD) {
			ImageLoader.loadImage(thumbnail, thumbnailUrl, callback, false);
			// FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
			thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
			thumbnail.setVisibility(VISIBLE);
		} else {
			thumbnail.setVisibility(GONE);
		}
	}

	public void clearThumbnail() {
		ImageLoader.clear(thumbnail);
	}

	public void setContentType(final ContentType contentType) {
		this.contentType = contentType;
	}

	public void setDescriptionText(final String descriptionText) {
		this.descriptionText.setText(descriptionText);
	}
}
