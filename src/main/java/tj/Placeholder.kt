package tj

import androidx.annotation.DrawableRes
import com.briberel.epg.R

/** How a page's pictures look before they load: the image in their place and its width to height. */
abstract class Placeholder(@DrawableRes val image: Int, val ratio: Float)

/** Wide (16:9) pictures, such as programs' and episodes'. */
class DefaultPlaceholder : Placeholder(R.drawable.placeholder_wide, 16f / 9f)

/** Posters (2:3), as films and series have. */
class VodPlaceholder : Placeholder(R.drawable.placeholder_poster, 2f / 3f)
