/*
 * Round play button with three looks applied to the inner layout and icon: playable (theme primary
 * tint, full alpha, play icon), not playable (grey, dimmed, blocked-play icon) and error (grey,
 * error icon). setPlayable stores the last playable value so that setError(false) can return to
 * it. setBlocked builds on the not-playable look and adds a lock icon. setLiveSize and
 * setMiniEpgSize resize the outer layout and share one icon LayoutParams for the margins.
 */
package nl.briberel.app.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.briberel.epg.R;

import le.StyleableAttrs;

import nl.briberel.data.resources.ThemeResources;

import utils.ViewUtils;

public class RoundedPlayerButtonView extends LinearLayoutCompat {
    public AppCompatImageView iconView;
    public View innerLayout;
    public View outsideLayout;
    public int iconRes;
    public FrameLayout.LayoutParams iconLayoutParams;
    public boolean playable;

    public RoundedPlayerButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundedPlayerButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        View rootView = ViewGroup.inflate(getContext(), R.layout.rounded_player_button, this);
        iconView = rootView.findViewById(R.id.icon_view);
        innerLayout = rootView.findViewById(R.id.inner_player_layout);
        outsideLayout = rootView.findViewById(R.id.outside_layout);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ROUNDED_PLAYER_BUTTON_VIEW, 0, 0);
        // Index 1 of ROUNDED_PLAYER_BUTTON_VIEW holds a background resource for the inner layout;
        // index 0 is not read here.
        if (typedArray.hasValue(1)) {
            int id = typedArray.getResourceId(1, 0);
            innerLayout.setBackgroundResource(id);
        }

        // Created once and centred. The size methods below change its margins and apply it to the
        // icon again, so all of them share this one params object.
        iconLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLayoutParams.gravity = Gravity.CENTER;
        typedArray.recycle();

        setBackgroundDrawableRes(R.drawable.button_inactive);
    }

    public void setIconRes(int iconRes) {
        // Records the resource and makes the icon visible, unlike setIcon, which only swaps the
        // drawable.
        this.iconRes = iconRes;
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(this.iconRes);
    }

    public void setIcon(int id) {
        iconView.setImageDrawable(getResources().getDrawable(id));
    }

    public void setBackgroundDrawableRes(int id) {
    }

    public void setIconSize(int iconSize) {
        // Changes the icon's existing LayoutParams in place instead of replacing them.
        iconView.getLayoutParams().height = iconSize;
        iconView.getLayoutParams().width = iconSize;
    }

    public void dim() {
        // Only setPlayable(true) sets the alpha back to 1.
        innerLayout.setAlpha(0.6f);
    }

    public void setBlocked() {
        // setPlayable(false) already dims the button and sets the blocked-play icon, and the lock
        // icon then replaces it. Because playable stays false, a later setError(false) returns to
        // the blocked-play icon, not the lock.
        setPlayable(false);
        dim();
        setIconRes(R.drawable.icon_lock);
    }

    public void setLiveSize() {
        // Dimensions are read from resources in pixels and truncated to int. The carousel padding
        // is used for all four icon margins.
        outsideLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.player_button_dimension_live);
        outsideLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.player_button_dimension_live);
        iconLayoutParams.setMargins(
                (int) getResources().getDimension(R.dimen.player_button_padding_carousel),
                (int) getResources().getDimension(R.dimen.player_button_padding_carousel),
                (int) getResources().getDimension(R.dimen.player_button_padding_carousel),
                (int) getResources().getDimension(R.dimen.player_button_padding_carousel));
        iconView.setLayoutParams(iconLayoutParams);
    }

    public void setMiniEpgSize() {
        outsideLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.player_button_dimension_mini_epg);
        outsideLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.player_button_dimension_mini_epg);
        iconLayoutParams.setMargins(
                (int) getResources().getDimension(R.dimen.player_button_padding_mini_epg),
                (int) getResources().getDimension(R.dimen.player_button_padding_mini_epg),
                (int) getResources().getDimension(R.dimen.player_button_padding_mini_epg),
                (int) getResources().getDimension(R.dimen.player_button_padding_mini_epg));
        iconView.setLayoutParams(iconLayoutParams);
    }

    public void setSize(int value) {
        // Sets only the outer size; the icon margins keep whatever a size method last set.
        outsideLayout.getLayoutParams().height = value;
        outsideLayout.getLayoutParams().width = value;
    }

    public void setBackgroundColorInnerLayout(int color) {
        // Tints the button_inactive drawable with the given colour and uses it as the inner
        // background, so every state colour is applied through this drawable.
        ViewUtils.setTintedBackground(innerLayout, getContext(), R.drawable.button_inactive, color);
    }

    public void setError(boolean hasError) {
        // The error look applies a grey tint and swaps the icon but leaves the alpha and the
        // playable field unchanged. Clearing the error applies the stored playable value again.
        if (hasError) {
            setBackgroundColorInnerLayout(getResources().getColor(R.color.grey));
            setIconRes(R.drawable.icon_error);
        } else {
            setPlayable(playable);
        }
    }

    public void setPlayable(boolean enable) {
        playable = enable;
        setBackgroundColorInnerLayout(enable ? ThemeResources.theme().primaryColor() : getResources().getColor(R.color.grey));
        // Only the blocked state is dimmed; the playable state is shown at full alpha.
        if (enable) {
            innerLayout.setAlpha(1f);
        } else {
            dim();
        }
        setIconRes(playable ? R.drawable.icon_play : R.drawable.icon_blocked_play);
    }
}
