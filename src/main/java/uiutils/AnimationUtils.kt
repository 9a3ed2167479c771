package uiutils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Short fades for showing and hiding views. */
object AnimationUtils {
    private const val DURATION = 300L

    fun fadeIn(): Animation = AlphaAnimation(0f, 1f).apply { duration = DURATION }

    fun fadeOut(): Animation = AlphaAnimation(1f, 0f).apply { duration = DURATION }
}
