/*
 * Each setter writes straight through to the platform builder and returns this wrapper; the
 * private constructor leaves builder() as the only way to get one.
 */
package app.main

import android.app.PictureInPictureParams
import android.graphics.Rect

/** Builds the picture-in-picture parameters: builder().setSourceRectHint(rect).build(). */
class PipParamsBuilder private constructor() {
    private val builder = PictureInPictureParams.Builder()

    fun setSourceRectHint(rect: Rect): PipParamsBuilder = apply { builder.setSourceRectHint(rect) }

    fun build(): PictureInPictureParams = builder.build()

    companion object {
        @JvmStatic
        fun builder() = PipParamsBuilder()
    }
}
