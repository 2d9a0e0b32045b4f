/*
 * Shows one CleanMemoryFragmentProvider in R.id.fragment_container. onCreate creates the fragment
 * once per view and adds it only when the fragment manager holds no fragments.
 */
package com.pellenor.manager.charging.business.clear

import android.view.LayoutInflater
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import databinding.FolderPopupBinding
import androidx.viewbinding.ViewBinding
import app.teldador.CleanMemoryFragmentProvider
import com.pellenor.manager.charging.R
import com.evtaza.comm.base.ActivityView

class CleanMemoryActivityView: ActivityView() {
    private var cleanFragment: CleanMemoryFragmentProvider? = null
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FolderPopupBinding.inflate(inflater)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (cleanFragment == null) {
            cleanFragment = CleanMemoryFragmentProvider().apply {
                arguments = null
            }
        }

        cleanFragment?.let { fragmentToShow ->
            val fragmentsList = activity.supportFragmentManager.fragments
            activity.supportFragmentManager.commit(allowStateLoss = true) {
                if (fragmentsList.isEmpty()) {
                    add(R.id.fragment_container, fragmentToShow)
                }
            }
        }
    }

}
