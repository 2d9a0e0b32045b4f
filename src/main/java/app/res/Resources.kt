package app.res

import app.login.ui.ResourceUtils

/**
 * The colour this resource id names, resolved against the app context.
 */
fun Int.getColor(): Int = ResourceUtils.getColor(this)
