package ui

import android.animation.ValueAnimator

/** Animates from one colour to another in 300 ms, handing each frame's animator (its animatedValue is the colour) to [onUpdate]. */
fun animateColor(from: Int, to: Int, onUpdate: (ValueAnimator) -> Unit): ValueAnimator =
    ValueAnimator.ofArgb(from, to).apply {
        duration = 300
        addUpdateListener(onUpdate)
        start()
    }
