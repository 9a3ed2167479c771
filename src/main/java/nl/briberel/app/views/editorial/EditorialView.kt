package nl.briberel.app.views.editorial

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import on.ImageLoader

class EditorialView : ConstraintLayout {

    /**
     * The background image of the editorial item
     */
    val backgroundImage: AppCompatImageView

    /**
     * The title of the editorial item
     */
    val title: AppCompatTextView

    /**
     * The description of the editorial item
     */
    val description: AppCompatTextView

    /**
     * Constructor with attribute set
     * @param context the context
     * @param attributeSet the attributeset of the view
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attributeSet, defStyleAttr
    ) {
        // Passing this as the root attaches the inflated layout to this view and returns this, so
        // the lookups below search this view's own children.
        val rootView = ViewGroup.inflate(context, R.layout.vod_editorial_item_row, this)
        backgroundImage = rootView.findViewById(R.id.background)
        title = rootView.findViewById(R.id.titleTv)
        description = rootView.findViewById(R.id.descriptionTv)
    }

    /**
     * Clears the background image
     */
    fun clearBackgroundImage() {
        // Clears whatever ImageLoader has put into the background image view.
        ImageLoader.clear(backgroundImage)
    }
}
