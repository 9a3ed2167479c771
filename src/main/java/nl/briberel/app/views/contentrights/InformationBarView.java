/*
 * A horizontal bar that shows an icon and a line of text. init inflates the layout and then
 * applies the optional XML attributes, text at index 1 and icon at index 0. The fields iconRes and
 * backgroundColor keep the last values passed to their setters.
 */
package nl.briberel.app.views.contentrights;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briberel.epg.R;

import styleable.StyleableAttrs;

public class InformationBarView extends LinearLayout {

    public TextView textView;

    public ImageView iconView;

    public int iconRes;

    public int backgroundColor;

    public View contentView;

    public InformationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        contentView = inflate(getContext(), R.layout.content_rights_info_bar_view, this);
        textView = contentView.findViewById(R.id.text);
        iconView = contentView.findViewById(R.id.icon);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.InformationBarView, 0, 0);

        if (typedArray.hasValue(1)) {
            String text = typedArray.getString(1);
            if (text != null) {
                setText(text);
            }
        }

        if (typedArray.hasValue(0)) {
            // -1 marks a missing resource, in which case no icon is set and the icon view keeps
            // its layout visibility.
            int iconResId = typedArray.getResourceId(0, -1);
            if (iconResId != -1) {
                setIconRes(iconResId);
            }
        }

        typedArray.recycle();
    }

    public void setBarBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBackgroundColor(backgroundColor);
    }

    /**
     * The icon view is made visible here, so it shows once an icon has been set.
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(this.iconRes);
    }

    /**
     * Null hides the text view. A non-null value is set but leaves the current visibility as it
     * is.
     */
    public void setText(String text) {
        if (text != null) {
            textView.setText(text);
        } else {
            textView.setVisibility(GONE);
        }
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }
}
