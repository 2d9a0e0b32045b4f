/*
 * Adapts a RemoveSelectionLambda to a Java BiConsumer, forwarding each group index and index list
 * unchanged.
 */
package app.repeat

import storage.media.MediaIndex
import java.util.function.BiConsumer

class Function2Consumer(private val function: RemoveSelectionLambda) :
    BiConsumer<Int, List<MediaIndex>> {
    override fun accept(t: Int, u: List<MediaIndex>) {
        function.invoke(t, u)
    }

}
