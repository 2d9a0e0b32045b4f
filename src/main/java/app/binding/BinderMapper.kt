/*
 * Turns the binder of a bound service, which may be null, into a result.
 */
package app.binding

import android.os.IBinder

/**
 * Reads the value a caller wants from the binder of a bound service.
 */
interface BinderMapper {

    fun map(service: IBinder?): Any?
}
