/*
 * A row of rating icons. setRatings takes an age rating plus extended rating codes, normalises
 * them into the ratings array and rebuilds one ImageView per non-null entry. Codes are matched
 * case-insensitively against the ratingIcons table built in init. The age rating goes first when
 * the extended list lacks it, and 99 replaces the whole list.
 */
package nl.briberel.app.views.details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ImageViewCompat;

import com.briberel.epg.R;

import compat.ContextHelper;

import java.util.HashMap;
import java.util.Map;

import uiutils.DimensionUtils;

public class ExtendedRatingsView extends LinearLayout {

    public Context context;

    public String[] ratings;

    public Map<String, Integer> ratingIcons;

    public ExtendedRatingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Rebuilds from scratch on each call. One LayoutParams instance is passed with every child,
     * each with an 8dp right margin.
     */
    public final void addRatingViews() {
        removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < ratings.length; i++) {
            if (ratings[i] != null) {
                new StringBuilder().append("Adding extended rating: ").append(ratings[i]);

                ImageView ratingImageView = new ImageView(context);
                // Known codes get their mapped icon, and unknown codes other than 99 get the
                // all-ages icon. 99 adds a view with no image. Every icon is tinted silver.
                if (ratingIcons.containsKey(ratings[i].toLowerCase())) {
                    ratingImageView.setImageResource(ratingIcons.get(ratings[i].toLowerCase()));
                } else if (!ratings[i].toLowerCase().equals("99")) {
                    ratingImageView.setImageResource(R.drawable.icon_alleleeftijden);
                }

                ImageViewCompat.setImageTintList(ratingImageView, ColorStateList.valueOf(ContextHelper.getColor(ratingImageView.getContext(), R.color.silver)));
                layoutParams.rightMargin = DimensionUtils.dpToPx(8);
                addView(ratingImageView, layoutParams);
            }
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;

        ratingIcons = new HashMap<>();
        ratingIcons.put("s", R.drawable.icon_seksbah);
        ratingIcons.put("t", R.drawable.icon_groftaalgebruik);
        ratingIcons.put("h", R.drawable.icon_drugs);
        ratingIcons.put("d", R.drawable.icon_discriminatie);
        ratingIcons.put("a", R.drawable.icon_angst);
        ratingIcons.put("g", R.drawable.icon_geweld);
        ratingIcons.put("6", R.drawable.icon_6_jaarenouder);
        ratingIcons.put("9", R.drawable.icon_9_jaarenouder);
        ratingIcons.put("12", R.drawable.icon_12_jaarenouder);
        ratingIcons.put("14", R.drawable.icon_14_jaarenouder);
        ratingIcons.put("16", R.drawable.icon_16_jaarenouder);
        ratingIcons.put("18", R.drawable.icon_18_jaarenouder);

        // Preview data: "G", "s", "a" with 16 becomes 16, G, s, a, and "G" lowercases to the
        // violence icon.
        if (isInEditMode()) {
            ratings = new String[] { "G", "s", "a" };
            setRatings(16, ratings);
        }
    }

    public void setRatings(int rating, String[] extendedRatings) {
        ratings = extendedRatings;

        // A null or empty list becomes one null slot, which addRatingViews skips, so only the age
        // rating shows.
        if (ratings == null || ratings.length == 0) {
            ratings = new String[1];
        }

        for (String extendedRating : ratings) {
            new StringBuilder().append("from: Adding extended rating: ").append(extendedRating);
        }

        boolean minimumRatingExists = false;

        for (String extendedRating : ratings) {
            if (extendedRating != null && extendedRating.equalsIgnoreCase(String.valueOf(rating))) {
                minimumRatingExists = true;
                break;
            }
        }

        // Put the age rating in front when it is not among the extended ratings yet
        if (!minimumRatingExists) {
            // Example: rating 12 with {"s","a"} becomes {"12","s","a"}; arraycopy copies the whole
            // old array after slot 0.
            String[] temp = new String[ratings.length + 1];
            temp[0] = String.valueOf(rating);
            System.arraycopy(ratings, 0, temp, 1, temp.length - 1);
            ratings = temp;
        }

        // 99 overrides everything above and leaves a single entry.
        if (rating == 99) {
            ratings = new String[] { "99" };
        }
        addRatingViews();
    }
}
