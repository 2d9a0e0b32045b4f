/*
 * Shows the retain list. A lazily built binding holds the recycler view, the delete card and the
 * empty state. onCreate registers the page with EventBus, wires the toolbar and title clicks,
 * attaches the adapter and launches RetainLoadGroups in the scope AppUtils returns for the
 * activity. Later, a main-thread EventEmptyMsg with flags 4096 either refreshes the selected count
 * and rows or switches to the empty state. onDestroy unregisters from EventBus before the base
 * cleanup.
 */
package com.zalneren.cleanup.business.retain

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.g
import androidx.lifecycle.LifecycleOwner
import app.background.ClickDispatcher
import app.cleanup.ui.MediaGroupAdapter
import app.concurrent.CoroutineUtils
import app.login.ui.ResourceUtils
import app.retain.flow.RetainActionLambda
import app.retain.flow.RetainLoadGroups
import app.util4.AppUtils
import album.repeat.ui.RepeatListener
import binding.ListContentBinding
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.eventbus.EventEmptyMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.media.MediaGroup
import androidx.viewbinding.ViewBinding

class RetainView : ActivityView() {
    val adapter: MediaGroupAdapter = MediaGroupAdapter({ RetainActionLambda(this, 0)() }, g(12, this))
    /**
     * Inflation is deferred until binding is first read. The binding getter casts on every access,
     * so this lambda must yield a ListContentBinding.
     */
    val bindingLazy: Lazy<Any?> = lazy(RetainActionLambda(this, 1))

    val binding: ListContentBinding
        get() = bindingLazy.value as ListContentBinding

    /**
     * Reading binding here forces the lazy inflation the first time the base class asks for the
     * view.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return binding
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePageState(msg: EventEmptyMsg) {
        // Any other flag value is ignored.
        if (msg.flags == 4096) {
            // A non-empty list keeps the page and only redraws counts and rows; an empty list
            // swaps the whole page for the empty state.
            if (!(adapter.items as Collection<*>).isEmpty()) {
                updateSelectedCount()
                adapter.notifyDataSetChanged()
            } else {
                showEmptyState()
            }
        }
    }

    fun showEmptyState() {
        // The sort label below is set INVISIBLE rather than GONE, so it keeps its layout space
        // inside the empty container.
        binding.recyclerView.setVisibility(View.GONE)
        binding.cardDelView.setVisibility(View.GONE)
        binding.toolbar.hideChoiceAreas()
        (binding.includeEmpty.clEmptyContainer as ConstraintLayout).setVisibility(View.VISIBLE)
        (binding.includeEmpty.tvEmptyTopSort as AppCompatTextView).setVisibility(View.INVISIBLE)
    }

    // Shows the delete card with the number of selected entries, or hides it when none is selected
    fun updateSelectedCount() {
        var count = 0
        for (group in adapter.items as List<MediaGroup>) {
            // Only entries flagged isSelected count. Example: two groups with 2 and 1 selected
            // entries give 3, which the subtitle then shows.
            count += (group.medias as Iterable<SavePicEntity>).filter { bean -> bean.isSelected }.size
        }
        if (count != 0) {
            binding.subtitleText.text = count.toString()
            binding.cardDelView.setVisibility(View.VISIBLE)
        } else {
            binding.cardDelView.setVisibility(View.GONE)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onCreate on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        (binding.includeEmpty.tvEmptyInfo as AppCompatTextView).text =
            ResourceUtils.getString(R.string.str_retain_empty_info)
        binding.toolbar.setListener(RepeatListener(this, 1))
        binding.titleText.setOnClickListener(ClickDispatcher(19, this))
        binding.recyclerView.adapter = adapter
        // Group loading is started only after the adapter is attached, so the loaded results have
        // a list to land in.
        CoroutineUtils.launch(
            AppUtils.lifecycleScope(activity),
            null,
            0,
            RetainLoadGroups(this, null),
            3
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering first stops events reaching a page that is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy(owner)
    }
}
