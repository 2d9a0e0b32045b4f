/*
 * Kotlin properties over Material swipe behaviours and app bars. The swipe properties read values
 * through accessor helpers and write them with the behaviour's own setters. The app bar properties
 * deal with insets. lastInsets keeps its own copy in a weak map, so its getter only knows values
 * set through it and returns null for a bar never set that way.
 */
package app.core

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayoutAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissBehaviorAccess
import java.util.WeakHashMap

/** Fraction of the width at which a swiped view starts to fade. */
var SwipeDismissBehavior<*>.alphaStartSwipeDistance: Float
    get() = SwipeDismissBehaviorAccess.getAlphaStartSwipeDistance(this)
    set(value) {
        // Goes through the behaviour's public setter, so any handling that setter does applies
        // here too.
        setStartAlphaSwipeDistance(value)
    }

/** Fraction of the width at which a swiped view is fully faded. */
var SwipeDismissBehavior<*>.alphaEndSwipeDistance: Float
    get() = SwipeDismissBehaviorAccess.getAlphaEndSwipeDistance(this)
    set(value) {
        setEndAlphaSwipeDistance(value)
    }

/** 0 start to end, 1 end to start, 2 either way. */
var SwipeDismissBehavior<*>.swipeDirection: Int
    get() = SwipeDismissBehaviorAccess.getSwipeDirection(this)
    set(value) {
        setSwipeDirection(value)
    }

/**
 * Weak keys let an app bar that is no longer referenced elsewhere drop out of the map together
 * with its insets.
 */
private val appBarInsets = WeakHashMap<AppBarLayout, WindowInsetsCompat?>()

/** The insets last handed to the bar through this property (the bar's own copy is private). */
var AppBarLayout.lastInsets: WindowInsetsCompat?
    get() = appBarInsets[this]
    set(value) {
        // The value is stored before it is forwarded, so the getter already returns the new insets
        // while the bar handles them.
        appBarInsets[this] = value
        AppBarLayoutAccess.onWindowInsetChanged(this, value)
    }

/**
 * Read-only and not cached: each read asks the bar through the accessor.
 */
val AppBarLayout.topInset: Int
    get() = AppBarLayoutAccess.getTopInset(this)
