/*
 * Builds one FlowerDetailFragment per FlowerDetail in items, passing that detail under the
 * "detail" argument key. Stable ids come from each item's hash plus its position. containsItem
 * recomputes those ids, which is how FragmentStateAdapter decides whether to keep a saved
 * fragment.
 */
package app.flower

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellenor.manager.charging.flower.network.response.FlowerDetail

class FlowerPageAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    /**
     * The list is a fresh ArrayList from DefaultValueSupplier.firstList, created on first access
     * and shared by every later reader.
     */
    val items: List<FlowerDetail> by lazy {
        DefaultValueSupplier.firstList.invoke() as List<FlowerDetail>
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val detail = items[position]
        return FlowerDetailFragment().apply {
            val bundle1 = arguments
            // A new Bundle is created only when none exists, so existing arguments keep their
            // entries.
            if (bundle1 == null) {
                arguments = Bundle()
            }
            arguments?.apply {
                putParcelable("detail", detail)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The Int hash widens to Long before the position is added; for example, hash 10 at
        // position 2 gives id 12.
        return items[position].hashCode() + position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.filterIndexed { index, _ ->
            items[index].hashCode().toLong() + index == itemId
        }.isNotEmpty()
    }
}
