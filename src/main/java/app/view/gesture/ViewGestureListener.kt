/*
 * Maps gestures on a PickerView to picker actions: a press stops scrolling and records the touch,
 * a tap clicks or steps one item, a fling passes the axis velocity to the scroller.
 */
package app.view.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class ViewGestureListener(val pickerView: PickerView) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Set in onDown; a tap that merely halted a moving scroll is then not treated as a click.
     */
    var wasScrolling = false

    override fun onDown(e: MotionEvent): Boolean {
        if (pickerView.disallowParentIntercept) {
            val parent = pickerView.parent
            // Keeps parent views from intercepting the rest of this gesture.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        wasScrolling = pickerView.isScrolling()
        pickerView.stopScroll()
        pickerView.touchY = e.y
        pickerView.touchX = e.x
        return true
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        pickerView.touchY = event.y
        pickerView.touchX = event.x
        // Picks the coordinate on the picker's axis; the name aside, it is X for horizontal
        // pickers.
        val mTouchEventY = if (pickerView.isHorizontal) {
            pickerView.centerOffset = pickerView.centerX.toFloat()
            pickerView.touchX
        } else {
            pickerView.centerOffset = pickerView.centerY.toFloat()
            pickerView.touchY
        }
        if (pickerView.clickEnabled && !pickerView.isScrolling() && !wasScrolling) {
            // A tap on the centre item clicks it; a tap before or after it scrolls by one item
            if (mTouchEventY >= pickerView.centerPoint &&
                mTouchEventY <= pickerView.centerPoint + pickerView.itemSize
            ) {
                pickerView.performClick()
            } else if (mTouchEventY < pickerView.centerPoint) {
                pickerView.smoothScrollBy(pickerView.itemSize)
            } else {
                pickerView.smoothScrollBy(-pickerView.itemSize)
            }
        } else {
            // Taps that are disabled or end a scroll just realign the list to an item.
            pickerView.adjustPosition()
        }
        pickerView.isDragging = false
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, xvel: Float, yvel: Float): Boolean {
        if (pickerView.flingEnabled) {
            pickerView.stopScroll()
            if (pickerView.isHorizontal) {
                pickerView.fling(pickerView.scroller, xvel)
            } else {
                pickerView.fling(pickerView.scroller, yvel)
            }
        }
        // Only an up event ends dragging; other actions leave isDragging as it was.
        if (e2.action == MotionEvent.ACTION_UP) {
            pickerView.isDragging = false
        }
        return true
    }
}
