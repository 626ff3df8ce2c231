package common.view

import android.support.transition.TransitionManager
import android.view.ViewGroup

/**
 * Animates the next layout change of this group, such as a child shown or hidden.
 */
fun ViewGroup.animateLayoutChanges() {
    TransitionManager.beginDelayedTransition(this)
}
