/*
 * Shows a rating string in a text view inflated from a layout, and hides the whole widget when the
 * rating is blank or "0.0".
 */
package nl.briberel.app.views.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import java.util.Locale

class IMDbRating : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateView()
    }

    /**
     * Set by inflateView from the constructor; because inflate is given this as its root, view is
     * this widget itself.
     */
    private lateinit var view: View
    private lateinit var ratingView: AppCompatTextView

    fun setRating(rating: String) {
        val ratingValue = rating.lowercase(Locale.getDefault())
        // For example, "0.0" or " " gives GONE and "7.4" gives VISIBLE; the text is set either
        // way.
        view.visibility = if (ratingValue == "0.0" || rating.isBlank()) View.GONE else View.VISIBLE
        ratingView.text = rating
    }

    fun inflateView() {
        this.view = View.inflate(context, R.layout.imdb_rating_view, this)
        ratingView = view.findViewById(R.id.rating)
    }
}
