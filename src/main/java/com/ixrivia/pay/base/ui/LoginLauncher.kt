package com.ixrivia.pay.base.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Launcher of the vendor account login screens; their result says whether login succeeded.
 */
typealias LoginLauncher = ActivityResultLauncher<Intent>
