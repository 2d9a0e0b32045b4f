/*
 * Keeps one opened flag per group, all false at start, and holds the permission in a StateFlow
 * that starts as denied until a new value is set.
 */
package homestate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the home tab: which gallery groups were already opened (their "new" flag is hidden)
 * and the storage permission, which picks the box shown.
 */
class HomePressState : ViewModel() {
    var repeatPhotoPressed = false
    var similarPhotoPressed = false
    var otherPhotoPressed = false
    var similarScreenshotPressed = false
    var otherSimilarPressed = false
    var similarVideoPressed = false
    var otherVideoPressed = false

    val permission = MutableStateFlow(PermissionState(false))
}
