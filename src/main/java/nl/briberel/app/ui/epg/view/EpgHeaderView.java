package nl.briberel.app.ui.epg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.briberel.epg.R;
import com.varunest.sparkbutton.SparkButton;

/**
 * A screen's header: a back button, the title with a chevron beside it, a favourite button, which
 * shows only when a screen asks for it, and the cast button that a screen binds.
 */
public class EpgHeaderView extends LinearLayout {

    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView chevronIcon;
    private final SparkButton favoriteButton;
    private final MediaRouteButton castButton;

    public EpgHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.epg_header_view, this);
        backButton = findViewById(R.id.header_back);
        titleView = findViewById(R.id.header_title);
        chevronIcon = findViewById(R.id.header_chevron);
        favoriteButton = findViewById(R.id.header_favorite);
        castButton = findViewById(R.id.header_cast);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public ImageView getChevronIcon() {
        return chevronIcon;
    }

    public MediaRouteButton getCastButton() {
        return castButton;
    }

    public SparkButton getFavoriteButton() {
        return favoriteButton;
    }
}
