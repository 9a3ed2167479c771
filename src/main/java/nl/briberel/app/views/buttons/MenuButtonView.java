/*
 * Top menu button that inflates its layout into itself, applies the app font to its label and can
 * take its initial text from an XML attribute. setText and setFontColor change the label
 * afterwards.
 */
package nl.briberel.app.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briberel.epg.R;

import le.StyleableAttrs;

import qn.ViewUtils;

public class MenuButtonView extends RelativeLayout {

    public View rootView;
    public TextView label;

    public MenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        rootView = inflate(getContext(), R.layout.top_menu_button, this);
        label = rootView.findViewById(R.id.text);
        ViewUtils.applyFont(label);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.MENU_BUTTON_VIEW, 0, 0);

        // Index 0 of MENU_BUTTON_VIEW is the label text. A missing or null value leaves the
        // layout's default text in place.
        if (typedArray.hasValue(0)) {
            String text = typedArray.getString(0);
            if (text != null) {
                setText(text);
            }
        }
        typedArray.recycle();
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setFontColor(int colorCode) {
        label.setTextColor(colorCode);
    }
}
