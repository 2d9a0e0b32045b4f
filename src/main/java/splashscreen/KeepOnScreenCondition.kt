/*
 * A fun interface, so a Kotlin lambda converts to it directly, as SplashScreenCompat's default
 * does.
 */
package splashscreen

/**
 * Asked before each frame while the splash is shown; true keeps the splash on screen.
 */
fun interface KeepOnScreenCondition {
    fun shouldKeepOnScreen(): Boolean
}
