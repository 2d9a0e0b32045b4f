/*
 * Builds a guide screen from two values that GuideLazyProvider instances create the first time
 * they are read: a GuideBinding and a number. onCreate passes that number and five views of the
 * binding to d_2.o, then attaches a ClickDispatcher to the next-step text.
 */
package com.zalneren.cleanup.business.guide

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.background.ClickDispatcher
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView
import binding.GuideBinding
import app.zallevex.GuideLazyProvider
import androidx.viewbinding.ViewBinding

class GuideActivityView : ActivityView() {
    val viewLazy = lazy(GuideLazyProvider(this, 0))
    private val bindingLazy = lazy(GuideLazyProvider(this, 1))
    private val binding: GuideBinding
        get() = bindingLazy.value as GuideBinding

    /**
     * Reading binding here creates it lazily, so every call returns the same instance.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
         return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
         super.onCreate(owner)
        d_2.o((viewLazy.value as Number).toInt(), binding.contentLayout, binding.viewStub, binding.bottomTitleText, binding.bottomInfoText, binding.nextStepText)
         val l = ClickDispatcher(16, this)
        binding.nextStepText.setOnClickListener(l)
    }
}
