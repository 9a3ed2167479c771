package nl.briberel.app.ui.recordings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import on.ImageLoader

/**
 * Empty view providing graphic, title and description.
 *
 * @constructor Inflating constructor.
 */
class NoRecordingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated layout, which must contain these three ids.
     */
    private val graphicView: AppCompatImageView
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        // With this view as root, inflate attaches the layout here and returns this view, so the
        // lookups below search inside it.
        with(View.inflate(context, R.layout.no_recordings_view, this)) {
            graphicView = findViewById(R.id.empty_graphic)
            titleView = findViewById(R.id.titleTv)
            descriptionView = findViewById(R.id.description)
        }
    }

    /**
     * Sets up graphic, title and description.
     *
     * @param graphicUrl Url to the background graphic.
     * @param title The main content, displayed in a larger font.
     * @param description The secondary content, displayed in a smaller font.
     */
    fun setContent(graphicUrl: String, title: String, description: String) {
        ImageLoader.loadImage(graphicView, graphicUrl, null)

        // The text is set right after the image load call, without waiting for it.
        titleView.text = title
        descriptionView.text = description
    }
}
