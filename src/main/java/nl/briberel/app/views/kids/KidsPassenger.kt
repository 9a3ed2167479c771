/*
 * Shows one circular character avatar and turns a tap on it into a ContentModel for the callback
 * given to bind. bind must run before any tap, because it stores the character that the click
 * handler reads and attaches the click listener.
 */
package nl.briberel.app.views.kids

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.briberel.epg.R
import nl.briberel.network.dtos.items.ContentType
import on.Feature
import on.ImageLoader
import rp.ContentModel
import uo.PassengerCharacter

class KidsPassenger : ConstraintLayout {

    constructor(context: Context, attr: AttributeSet?) : this(
        context,
        attr,
        0
    )

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        LayoutInflater.from(context)?.inflate(R.layout.kids_passenger, this, true)

        val border = findViewById<AppCompatImageView>(R.id.border)
        avatarView = findViewById(R.id.avatar)
    }

    private var onClickListener: (item: ContentModel) -> Unit = {}

    private lateinit var avatarView: AppCompatImageView
    private lateinit var id: PassengerCharacter

    /**
     * Chooses the content id from feature flags. It uses alternativeContentId only when the
     * alternative flag is on and the primary flag is off. In every other case, including both
     * flags off, it uses contentId.
     */
    private fun onPassengerClick(view: View) {
        val model = ContentModel()
        if (Feature.isPrimaryContentEnabled() && Feature.isAlternativeContentEnabled()) {
            model.contentId = id.contentId
        } else if (Feature.isAlternativeContentEnabled()) {
            model.contentId = id.alternativeContentId
        } else {
            model.contentId = id.contentId
        }
        model.contentType = ContentType.fromValue(id.contentType)
        onClickListener(model)
    }

    fun bind(character: PassengerCharacter, onClick: (ContentModel) -> Unit) {
        this.id = character

        onClickListener = onClick

        ImageLoader.load(avatarView, character.imageUrl, RequestOptions.circleCropTransform())

        avatarView.setOnClickListener {
            onPassengerClick(it)
        }
    }
}
