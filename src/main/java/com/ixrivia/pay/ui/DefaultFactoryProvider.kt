/*
 * Returns the activity's default ViewModelProvider.Factory, read each time it is invoked rather
 * than at construction.
 */
package com.ixrivia.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val viewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModels.defaultViewModelProviderFactory
}
