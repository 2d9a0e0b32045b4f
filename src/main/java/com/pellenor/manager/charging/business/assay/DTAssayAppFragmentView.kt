/*
 * Sets up a vertical list backed by AppTrafficAdapter inside a fragment view hosted by
 * DTAssayHistoryActivity. createBinding inflates the layout and requires both the list and the
 * empty-state view, throwing if either is absent. onFragmentViewCreated then configures the list,
 * shows the host's loading dialog and calls loadHistory. loadHistory copies the date range from
 * AppUsageFragment.pageKey into startTime and endTime and runs AppHistoryLoader in the fragment's
 * lifecycle scope, whose onDone callback dismisses the dialog.
 */
package com.pellenor.manager.charging.business.assay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.assay.ui.AppHistoryLoader
import app.assay.ui.AppTrafficAdapter
import assay.AppTrafficListener
import app.assay.ui.AppUsageFragment
import com.pellenor.manager.charging.R
import com.evtaza.comm.base.FragmentView
import databinding.FolderPopupBinding
import databinding.MainBinding
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

class DTAssayAppFragmentView : FragmentView() {

    /**
     * Start and end of the range copied from AppUsageFragment.pageKey by loadHistory; both stay 0
     * until the first load.
     */
    var startTime = 0L
    var endTime = 0L

    /**
     * Assigned only by createBinding; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FolderPopupBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_dt_app_history, container, false)
        val id_appTrafficRv = R.id.appTrafficRv
        // ViewBindings.findChildViewById returns null for an absent view. Each miss throws with the resource name of the id
        // that was not found.
        val appTrafficRv = ViewBindings.findChildViewById(view, id_appTrafficRv) as RecyclerView?
        if (appTrafficRv != null) {
            val id_emptyLayout = R.id.emptyLayout
            val emptyLayout: View? = ViewBindings.findChildViewById(view, id_emptyLayout)
            if (emptyLayout != null) {
                val mainBinding = MainBinding.bind(emptyLayout)
                // Both required views were found, so the binding is built and stored before being
                // returned.
                binding = FolderPopupBinding(view as ConstraintLayout, appTrafficRv, mainBinding, 1)
                return binding

            }
            val id = id_emptyLayout
            val missingId = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val id = id_appTrafficRv
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)

        // Reads binding, so createBinding must already have run.
        val rv = binding.recyclerView as RecyclerView
        val context = rv.context
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.adapter = AppTrafficAdapter(AppTrafficListener(this))
        // A null activity or a host other than DTAssayHistoryActivity makes this cast throw.
        val activity = fragment.activity as DTAssayHistoryActivity
        val activityView = activity.activityView as DTAssayHistoryActivityView
        activityView.loadingDialog.value.show()
        loadHistory {
            // Hides the loading dialog once the history has been loaded.
            val currentActivity = fragment.activity as DTAssayHistoryActivity
            (currentActivity.activityView as DTAssayHistoryActivityView).loadingDialog.value.dismiss()
        }
    }

    fun loadHistory(onDone: () -> Unit){
        val parcelable = AppUsageFragment.pageKey
        this.startTime = parcelable.getDateRange().start()
        this.endTime = parcelable.getDateRange().end()
        // Runs in the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed; startTime and endTime are already set when it starts.
        fragment.lifecycleScope.launch {
            AppHistoryLoader.load(this@DTAssayAppFragmentView, onDone)
        }
    }
}
