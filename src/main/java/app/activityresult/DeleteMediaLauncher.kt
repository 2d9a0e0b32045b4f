package app.activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * Launcher of the system delete confirmation (MediaStore.createDeleteRequest) of the album pages.
 */
typealias DeleteMediaLauncher = ActivityResultLauncher<IntentSenderRequest>
