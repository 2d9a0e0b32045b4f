/*
 * Finds the user by a fresh server query first, falling back to the last value in DI.userFlow.
 */
package com.tools.pay

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.entity.User
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the current user for the SDK and picks the scope platform work runs in.
 */
internal object LoadFlowersTask {

    suspend fun loadUser(): User? = DI.di.queryUser() ?: DI.userFlow.value

    /**
     * After a login the user is expected; without a reply an empty guest user stands in.
     */
    suspend fun load(): User = loadUser() ?: User()

    /**
     * Work started from a lifecycle-owning activity is cancelled when that activity is destroyed;
     * otherwise it runs in DI.scope.
     */
    fun scopeFor(activity: Activity?): CoroutineScope =
        (activity as? LifecycleOwner)?.lifecycleScope ?: DI.scope
}
