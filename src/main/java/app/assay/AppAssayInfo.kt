/*
 * Serializable record of one app's uid, icon, name, data list and total.
 */
package app.assay

import android.graphics.drawable.Drawable
import java.io.Serializable

data class AppAssayInfo(
    val uid: Int,
    val icon: Drawable,
    val name: String,
    val data: List<Any?>,
    val total: Long
) : Serializable
