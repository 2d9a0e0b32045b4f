/*
 * Short name for a flow collector that receives Result2 values of any type.
 */
package coroutine.support

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

typealias Collector = FlowCollector<Result2<*>>
