package app.activityresult

import androidx.activity.result.ActivityResultLauncher

/**
 * A launcher registered with one of the result.contract contracts, whose input is untyped.
 */
typealias DeleteMediaLauncher = ActivityResultLauncher<Any?>
