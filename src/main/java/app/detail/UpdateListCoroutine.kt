package app.detail

import com.pellenor.manager.charging.business.detail.DetailView

/**
 * 加载流量详情界面的列表.
 */
class UpdateListCoroutine(
    private val view: DetailView,
    private val list: List<Pair<Long, Long>>
) {

    fun run() {
        // Replaces the adapter's rows with the given (time, bytes) pairs and redraws the whole
        // list. The RecyclerView's adapter must already be a DetailAdapter, or the cast fails.
        view.binding.run {
            (rv.adapter!! as DetailAdapter).run {
                items.run {
                    // The list is reversed before copying, so [a, b, c] is shown as c, b, a.
                    list.reversed().let { r ->
                        clear()
                        addAll(r)
                    }

                }
                notifyDataSetChanged()
            }
        }
    }
}
