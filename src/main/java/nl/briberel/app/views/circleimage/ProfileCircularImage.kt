/*
 * A circular profile avatar built from an inflated layout with three stacked image views. A colour
 * avatar paints the border view with that colour and tints the avatar icon with it, while a URL
 * avatar hides the inner views and loads the picture into the border view.
 */
package nl.briberel.app.views.circleimage

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import theme.ThemeUtils
import com.briberel.epg.R
import on.ImageLoader

class ProfileCircularImage : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the avatar layout into this view (attached as a child) and looks up the three image
     * views, so the lateinit fields are set before either setter can run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(context)
        inflater?.inflate(R.layout.profile_account_avatar, this, true)
        borderImage = findViewById(R.id.border)
        avatarImage = findViewById(R.id.avatar)
        middleImage = findViewById(R.id.middle)
    }

    private lateinit var borderImage: AppCompatImageView
    private lateinit var avatarImage: AppCompatImageView
    private lateinit var middleImage: AppCompatImageView

    /**
     * A single colour drives both layers: the border gets a solid ColorDrawable through
     * ImageLoader with the theme's image options, and the avatar drawable is tinted with the same
     * colour as a colour filter.
     */
    fun setAvatar(avatarColor: Int, avatar: Drawable?) {
        ImageLoader.loadDrawable(
            borderImage,
            ColorDrawable(avatarColor),
            ThemeUtils.imageOptions()
        )
        avatarImage.setImageDrawable(avatar)
        avatarImage.setColorFilter(avatarColor)
    }


    /**
     * The middle and avatar views are set to GONE, so the picture loaded into the border view is
     * the only layer shown.
     */
    fun setAvatarUrl(avatarUrl: String) {
        middleImage.visibility = View.GONE
        avatarImage.visibility = View.GONE
        ImageLoader.load(borderImage, avatarUrl, ThemeUtils.imageOptions())
    }
}
