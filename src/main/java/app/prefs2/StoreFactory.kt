/*
 * Function object that builds a new store on every call, chosen by kind. 0 gives an
 * ImageUtilsProvider, 1 a LineFillFormatter(0), and any other value a MediaTask(0). The companion
 * holds one shared factory per kind.
 */
package app.prefs2

import com.ixrivia.pay.sp.BackDoorSp as ImageUtilsProvider
import app.prefs.DeviceInfoPrefs as LineFillFormatter
import app.prefs.MediaTask

class StoreFactory(val kind: Int) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> ImageUtilsProvider()
            1 -> LineFillFormatter(0)
            else -> MediaTask(0)
        }

    companion object {
        val cacheFactory = StoreFactory(0)
        val deviceFactory = StoreFactory(1)
        val helperFactory = StoreFactory(2)
    }
}
