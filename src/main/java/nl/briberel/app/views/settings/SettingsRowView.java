/*
 * Builds one row of a settings list from an inflated layout with a title, an optional description,
 * an icon, a switch and a divider. Callers configure the row through mutators: text, fonts, tick
 * icon and switch. configureSwitch makes a tap anywhere on the row flip the switch. It does this
 * through the overridden setOnClickListener, which hands the same listener to every child view.
 * The switch is a SwitchButton, so each state change also retints it.
 */
package nl.briberel.app.views.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.briberel.epg.R;

import nl.briberel.data.resources.ThemeResources;

import on.DrawableUtils;

public class SettingsRowView extends RelativeLayout {

    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;
    public AppCompatImageView iconView;
    public RelativeLayout mainLayout;
    public SwitchButton switchButton;
    public View dividerView;

    public SettingsRowView(Context context) {
        super(context);
        initViews();
    }

    public SettingsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The clicked view is ignored. Flipping goes through SwitchButton.setChecked, which retints
     * the switch and lets CompoundButton notify the registered change listener.
     */
    private void toggleSwitch(View v) {
        switchButton.setChecked(!switchButton.isChecked());
    }

    public void setSwitchChecked(boolean value) {
        switchButton.setChecked(value);
    }

    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    public void hideIcon() {
        iconView.setVisibility(GONE);
    }

    /**
     * Every child lookup happens here, and the constructors call it first. The other methods,
     * including setOnClickListener, dereference these fields and would fail if they ran earlier.
     */
    public final void initViews() {
        RelativeLayout rootView = (RelativeLayout) inflate(getContext(), R.layout.settings_row_item, this);
        titleView = (AppCompatTextView) rootView.findViewById(R.id.settings_item_title);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.main);
        descriptionView = (AppCompatTextView) rootView.findViewById(R.id.settings_item_description);
        iconView = (AppCompatImageView) rootView.findViewById(R.id.settings_item_icon);
        switchButton = (SwitchButton) rootView.findViewById(R.id.settings_item_switch);
        dividerView = rootView.findViewById(R.id.settings_divider);
    }

    public boolean isSwitchChecked() {
        return switchButton.isChecked();
    }

    public void applyWhiteTextColor() {
        titleView.setTextColor(getResources().getColor(R.color.white));
        descriptionView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setHeartIcon() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_heart_filled, 0, 0, 0);
        // The padding is in pixels, not dp, so the visual gap varies with screen density.
        titleView.setCompoundDrawablePadding(20);
    }

    public void showTickIcon() {
        final int textColor = ThemeResources.getInstance().getCheckIconColor();
        iconView.setImageDrawable(DrawableUtils.getTintedDrawable(getContext(), R.drawable.icon_check, textColor));
        // Rotation is reset so the tick shows upright even if the icon was rotated by earlier use.
        iconView.setRotation(0);
        iconView.setVisibility(VISIBLE);
    }

    /**
     * The size is read as sp, so 16f follows the user's font scale.
     */
    public void applyTitleTextSize(Context context, float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void configureSwitch(boolean isChecked, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // The checked state is set before the new listener is attached, so this initial value does
        // not reach the new listener. A previously attached listener would still be called.
        switchButton.setChecked(isChecked);
        switchButton.setOnCheckedChangeListener(onCheckedChangeListener);
        // Routing the row click to toggleSwitch lets a tap on the title, description, icon or
        // divider flip the switch.
        setOnClickListener(this::toggleSwitch);
        switchButton.setVisibility(VISIBLE);
    }

    public void setTitleAndDescription(final String title, final String description) {
        titleView.setText(title);
        // An empty string still shows the description view. Only null hides it and adds vertical
        // padding to the title to keep the row height. A later call with a non-null description
        // does not undo that padding or visibility.
        if (description != null) {
            descriptionView.setText(description);
        } else {
            titleView.setPadding(0, (int)getResources().getDimension(R.dimen.privacy_row_padding), 0, (int)getResources().getDimension(R.dimen.privacy_row_padding));
            descriptionView.setVisibility(GONE);
        }
    }

    /**
     * Unlike configureSwitch, this only replaces the listener. It does not make row taps toggle
     * the switch.
     */
    public void setChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        switchButton.setOnCheckedChangeListener(changeListener);
    }

    public void setFont(final Context context) {
        // From API 23 the single-argument setTextAppearance is available; older releases need the
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleView.setTextAppearance(R.style.KPNMetricRegular);
        } else {
            titleView.setTextAppearance(context, R.style.KPNMetricRegular);
        }
    }

    public void setIconTickRow(boolean selected) {
        final int textColor = ThemeResources.getInstance().getCheckIconColor();
        iconView.setRotation(0);
        // An unselected row hides the tick entirely rather than showing it untinted.
        if (!selected) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageDrawable(DrawableUtils.getTintedDrawable(getContext(), R.drawable.icon_check, textColor));
            iconView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        mainLayout.setOnClickListener(l);
        titleView.setOnClickListener(l);
        descriptionView.setOnClickListener(l);
        iconView.setOnClickListener(l);
        dividerView.setOnClickListener(l);
    }

    public void setTitleSize(int title_text_size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);
    }

    public void setTypeface(final Typeface font) {
        titleView.setTypeface(font);
        descriptionView.setTypeface(font);
    }
}
