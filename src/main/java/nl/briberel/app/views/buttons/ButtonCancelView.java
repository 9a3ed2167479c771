/*
 * Compound cancel button that inflates its layout into itself and exposes the title text view for
 * setText. An optional styleable attribute sets the background of the inner layout.
 */
package nl.briberel.app.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briberel.epg.R;

import le.StyleableAttrs;

public class ButtonCancelView extends ConstraintLayout {
    public View rootView;
    public TextView titleView;
    public View innerLayout;

    public ButtonCancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        rootView = inflate(getContext(), R.layout.button_cancel_view, this);
        titleView = rootView.findViewById(R.id.icon_title);

        rootView.findViewById(R.id.divider_cancel);
        innerLayout = rootView.findViewById(R.id.inner_layout);

        // Index 0 of the BUTTON_CANCEL_VIEW attributes holds a background resource for the inner
        // layout; when it is absent, the inflated layout's background stays. The TypedArray is
        // recycled after it is read.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.BUTTON_CANCEL_VIEW, 0, 0);
        if (typedArray.hasValue(0)) {
            int id = typedArray.getResourceId(0, 0);
            innerLayout.setBackgroundResource(id);
        }
        typedArray.recycle();
    }

    public void setText(String value) {
        titleView.setText(value);
    }
}
