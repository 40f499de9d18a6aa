/*
 * Fades a RecyclerView from fully transparent to opaque, over one second by default.
 */
package com.ixnonor.babycare.utils

import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.fadeInAnimation(duration: Long = 1000L) {
    val alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        this.duration = duration
    }
    alphaAnimation.start()
}
