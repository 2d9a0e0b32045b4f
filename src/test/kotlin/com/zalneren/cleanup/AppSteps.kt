/*
 * Shared test steps built on Robolectric's paused main looper. idle advances the looper clock by a
 * span, and waitFor alternates idling with real sleeps until a check passes. startApp, startedMain
 * and openMineTab build on these to reach the main screen.
 */
package com.zalneren.cleanup

import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper's tasks due within [seconds] (or [millis]) of its clock. */
fun idle(seconds: Long = 2, millis: Long = seconds * 1000) =
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Idles the main looper ([idleMillis] a round, [sleepMillis] apart) while the app's threads and the
 * stand-ins work, until [done] or [rounds] rounds; returns [done].
 */
fun waitFor(rounds: Int = 50, idleMillis: Long = 1000, sleepMillis: Long = 100, done: () -> Boolean): Boolean {
    // Example with the defaults: up to 50 rounds, each of 1000 ms looper time and 100 ms of real
    // sleep, so about 5 s of wall time plus the work itself before giving up.
    repeat(rounds) {
        idle(millis = idleMillis)
        if (done()) return true
        Thread.sleep(sleepMillis)
    }
    // One last check after the final round, so a condition met during the last sleep still counts.
    return done()
}

/** The first run from the launcher: the splash, then its privacy dialog agreed to. */
fun startApp(seconds: Long = 2): SplashActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle(seconds)
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree).performClick()
    idle(seconds)
    return splash
}

/** After [startApp]: the main screen the splash started, built (the paywall started after it is passed over). */
fun startedMain(splash: SplashActivity): ActivityController<MainActivity> {
    // Each read removes an intent, and the sequence ends at the first null. If no MainActivity
    // intent was started, first throws NoSuchElementException after consuming the rest.
    val started = generateSequence { shadowOf(splash).nextStartedActivity }
        .first { it.component!!.className == MainActivity::class.java.name }
    return Robolectric.buildActivity(MainActivity::class.java, started).setup()
}

/** After [startApp]: a main screen on its Mine tab, the pages started so far (the paywall) dropped. */
fun openMineTab(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
    idle()
    // Reading nextStartedActivity removes the intent, so this loop empties the queue.
    while (shadowOf(main).nextStartedActivity != null) Unit
    return main
}
