/*
 * Returns the owner activity's default view-model creation extras on every call. Kind 0 and every
 * other kind give the same result.
 */
package app.flower

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    val owner: ComponentActivity,
    val kind: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return when (kind) {
            0 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelCreationExtras
        }
    }
}
