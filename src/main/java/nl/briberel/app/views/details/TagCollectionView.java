/*
 * A titled box of tags that wrap across lines in a FlowLayout. init inflates the layout and
 * applies an optional title from XML attribute index 0. setTags stores the array and rebuilds one
 * inflated tag view for each entry.
 */
package nl.briberel.app.views.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briberel.epg.R;

import styleable.StyleableAttrs;

import org.apmem.tools.layouts.FlowLayout;

public class TagCollectionView extends RelativeLayout {

    public TextView titleView;

    public FlowLayout flowLayout;

    public String[] tags;

    public TagCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Previous tags are cleared first, so repeated setTags calls replace the tags instead of
     * adding to them; a null array leaves the box empty. One wrap-content LayoutParams instance is
     * shared by all the tags.
     */
    public final void addTagViews() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        flowLayout.removeAllViews();

        if (tags != null) {
            for (String tag : tags) {
                new StringBuilder().append("Adding tag: ").append(tag);
                flowLayout.addView(createTagView(tag), layoutParams);
            }
            flowLayout.invalidate();
        }
    }

    public final View createTagView(String title) {
        // Inflated with no parent, so its size comes from the params given to addView.
        View tagView = View.inflate(getContext(), R.layout.tag_view, null);
        ((TextView) tagView.findViewById(R.id.tag_text)).setText(title);
        return tagView;
    }

    public final void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.tag_collection_view, this);
        flowLayout = findViewById(R.id.flowLayout);
        titleView = findViewById(R.id.titleTv);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.TagCollectionView, 0, 0);

        if (typedArray.hasValue(0)) {
            String title = typedArray.getString(0);
            if (title != null) {
                setTitle(title);
            }
        }

        typedArray.recycle();
    }

    public void setTags(String[] tags) {
        this.tags = tags;
        addTagViews();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
