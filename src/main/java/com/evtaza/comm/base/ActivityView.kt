/*
 * Base for objects that hold an activity's UI logic and observe its lifecycle: the host
 * BaseActivity and an optional ViewModel are set through setters and read through several equal
 * accessors, and subclasses build the view binding in createBinding.
 */
package com.evtaza.comm.base

import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import base.BaseActivity
import androidx.viewbinding.ViewBinding

abstract class ActivityView:DefaultLifecycleObserver{

    /**
     * Every activity accessor throws until setActivity has run.
     */
    lateinit var mActivity: BaseActivity

    var mViewModel: ViewModel? = null

    val activity: BaseActivity
        @JvmName("activity") get() = mActivity

    fun getActivity(): BaseActivity = mActivity

    fun data(): BaseActivity = mActivity

    fun hostActivity(): BaseActivity = mActivity

    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    open val viewModel: ViewModel?
        get() = mViewModel

    fun setViewModel(viewModel: ViewModel?) {
        mViewModel = viewModel
    }

    /**
     * The cast is unchecked, so a ViewModel of another type fails only where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> viewModel(): VM? = mViewModel as VM?

    @Suppress("UNCHECKED_CAST")
    @JvmName("typedViewModel")
    fun <VM : ViewModel> getViewModel(): VM = mViewModel as VM

    /**
     * Matches only this exact class name, not its subclasses.
     */
    open val isSplashView: Boolean
        get() = this::class.java.name == "com.zalneren.cleanup.business.splash.SplashActivityView"

    val classSimpleName: String
        get() = this::class.java.simpleName

    fun logTag(): String = classSimpleName

    fun getLogTag(): String = classSimpleName

    /**
     * onStart and onStop are final no-ops; only the other four callbacks can be overridden.
     */
    override fun onCreate(owner: LifecycleOwner){}
    final override fun onStart(owner: LifecycleOwner){}
    override fun onResume(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
    override fun onDestroy(owner: LifecycleOwner) {  }
    final override fun onStop(owner: LifecycleOwner){}


    abstract fun createBinding(inflater: LayoutInflater):ViewBinding


}
