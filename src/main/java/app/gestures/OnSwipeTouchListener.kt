/*
 * Feeds every touch event into a GestureDetector and turns a mostly horizontal fling into
 * onSwipeNext or onSwipePrevious. Subclasses override those two, which do nothing by default.
 */
package app.gestures

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Tells a horizontal fling: right to left is next, left to right is previous.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // onTouch returns this for the down event, and the view only gets the rest of the gesture,
        // including any fling, when the down is consumed.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1 ?: return false).x
            // A fling needs 100 px across and more movement across than down: dx -150 with dy 40
            // is next, while dx 80, or dx 120 with dy 130, is ignored.
            if (abs(dx) < SWIPE_DISTANCE || abs(dx) < abs(e2.y - e1.y)) return false
            if (dx < 0) onSwipeNext() else onSwipePrevious()
            return true
        }
    })

    open fun onSwipeNext() {}

    open fun onSwipePrevious() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private companion object {
        const val SWIPE_DISTANCE = 100
    }
}
