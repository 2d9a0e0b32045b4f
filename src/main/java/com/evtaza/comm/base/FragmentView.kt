/*
 * Base for objects that hold a fragment's UI logic and observe its lifecycle: the host
 * BaseFragment is set with setFragment, a ViewModel can be set directly, and subclasses build the
 * view binding in createBinding.
 */
package com.evtaza.comm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import base.BaseFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class FragmentView:DefaultLifecycleObserver{

    /**
     * Every accessor here, including activity, throws until setFragment has set this lateinit
     * field.
     */
    lateinit var mFragment: BaseFragment
    var viewModel: ViewModel? = null

    val fragment: BaseFragment
        @JvmName("fragment") get() = mFragment

    fun getFragment(): BaseFragment = mFragment

    fun data(): BaseFragment = mFragment

    fun setFragment(fragment: BaseFragment) {
        mFragment = fragment
    }

    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    val activity: FragmentActivity
        get() = mFragment.requireActivity()

    /**
     * Called when the host's hidden state or user-visible hint changes.
     */
    open fun onVisibilityChanged(owner: LifecycleOwner) {}


    val classSimpleName: String
        get() = this::class.java.simpleName

    val logTag: String
        get() = classSimpleName


    /**
     * onCreate, onStart and onStop are final no-ops; only onResume, onPause and onDestroy can be
     * overridden.
     */
    final override fun onCreate(owner: LifecycleOwner){}
    final override fun onStart(owner: LifecycleOwner){}
    override fun onResume(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
    override fun onDestroy(owner: LifecycleOwner) { }
    final override fun onStop(owner: LifecycleOwner){}


    abstract fun createBinding(inflater: LayoutInflater,container: ViewGroup?,
                               savedInstanceState: Bundle?):ViewBinding


    open fun onFragmentViewDestroyed(owner: LifecycleOwner){}
    open fun onFragmentViewCreated(owner: LifecycleOwner){}


}
