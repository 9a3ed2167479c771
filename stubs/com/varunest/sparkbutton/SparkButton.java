// Stand-in for com.varunest:sparkbutton's SparkButton (not served): the favourite button of a
// screen's header, an image view here.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {
    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
