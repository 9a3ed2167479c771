/*
 * Shows an indeterminate spinner whose colour comes from the app theme. It falls back to a fixed
 * colour resource when the theme reports -1. All the setup happens once, in initView, called from
 * both constructors.
 */
package nl.briberel.app.views.loading;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.briberel.epg.R;

import compat.ContextHelper;

import nl.briberel.data.resources.ThemeResources;

@Deprecated
public class LoadingView extends RelativeLayout {

    public RelativeLayout rootLayout;

    public LoadingView(Context context) {
        super(context);
        initView(null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super (context, attrs);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs){
        // Inflating with this as the root attaches the layout and returns the root itself, so
        // rootLayout refers to this view.
        rootLayout = (RelativeLayout)inflate(getContext(), R.layout.loading_view, this);
        ProgressBar bar = (ProgressBar) rootLayout.findViewById(R.id.progress_bar);
        int color = ThemeResources.theme().primaryColor();
        // -1 means no theme colour is set, so use the default one
        if(color == -1){
            color =  ContextHelper.getColor(getContext(), R.color.primary_favorite_color);
        }
        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the chosen one.
        bar.getIndeterminateDrawable().setColorFilter(color,
                PorterDuff.Mode.SRC_IN);
    }
}
