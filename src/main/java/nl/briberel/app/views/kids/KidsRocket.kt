/*
 * Holds eleven KidsPassenger views from the rocket layout and binds a list of characters to them
 * by position, passing each view the same click callback.
 */
package nl.briberel.app.views.kids

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberel.epg.R
import rp.ContentModel
import uo.PassengerCharacter

class KidsRocket : ConstraintLayout {

    constructor(context: Context, attr: AttributeSet?) : this(
        context,
        attr,
        0
    )

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        LayoutInflater.from(context)?.inflate(R.layout.kids_rocket, this, true)

        val rocketImage = findViewById<AppCompatImageView>(R.id.rocketImage)

        passengers = listOf<KidsPassenger>(
            findViewById(R.id.passenger1),
            findViewById(R.id.passenger2),
            findViewById(R.id.passenger3),
            findViewById(R.id.passenger4),
            findViewById(R.id.passenger5),
            findViewById(R.id.passenger6),
            findViewById(R.id.passenger7),
            findViewById(R.id.passenger8),
            findViewById(R.id.passenger9),
            findViewById(R.id.passenger10),
            findViewById(R.id.passenger11)
        )
    }

    /**
     * The order matches passenger1 through passenger11, so list index i binds the view with id
     * passenger(i+1).
     */
    lateinit var passengers: List<KidsPassenger>

    /**
     * Input longer than eleven items throws at index 11. Shorter input leaves the later views
     * unbound, with no avatar loaded and no click listener set.
     */
    fun bindPassengers(passengers: List<PassengerCharacter>, onClick: (item: ContentModel) -> Unit) {
        passengers.forEachIndexed { index, ch ->
            this.passengers[index].bind(ch, onClick)
        }
    }

}
