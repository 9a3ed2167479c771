package explosion

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The drawables of an explosion view: at rest, while it plays, and while it is disabled. */
class BrandDrawable(@DrawableRes val normal: Int, @DrawableRes val active: Int, @DrawableRes val disabled: Int)

/** The colours of an explosion view's icon: at rest, and the two it goes between while it plays. */
class BrandTint(@ColorRes val tint: Int, @ColorRes val start: Int, @ColorRes val end: Int)
