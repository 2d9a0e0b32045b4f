/*
 * Supplies CreationExtras: the producer's result when a producer exists and returns non-null,
 * otherwise the activity's default creation extras.
 */
package com.ixrivia.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val viewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let {
            it.invoke()
        } ?: viewModels.defaultViewModelCreationExtras
    }
}
