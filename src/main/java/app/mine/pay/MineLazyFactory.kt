package app.mine.pay

import com.zalneren.cleanup.business.mine.MineFragmentView
import com.ixrivia.pay.PayChannel

/**
 * Initializer for lazily created values; [kind] selects what is created.
 */
class MineLazyFactory(val kind: Int) : () -> Any {
    /**
     * kind 0 yields a new MineFragmentView; every other kind yields PayChannel.ALI.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> MineFragmentView()
            else -> PayChannel.ALI
        }
    }

    /**
     * Shared instances that hold nothing but kind, so reusing them across callers is harmless.
     */
    companion object {
        val mineViewFactory = MineLazyFactory(0)
        val aliPayChannelFactory = MineLazyFactory(1)
    }
}
