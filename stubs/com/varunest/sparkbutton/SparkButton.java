// Stand-in for com.varunest:sparkbutton's SparkButton (not served): the favourite button of a
// screen's header, an image view here: checked shows it selected, and its animation is a short pop.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {
    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return isSelected();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setAlpha(checked ? 1f : 0.3f);
    }

    public void playAnimation() {
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(150));
    }
}
