package app.view

import android.app.Activity
import androidx.lifecycle.B_2
import androidx.lifecycle.q_2
import androidx.lifecycle.s_2
import androidx.lifecycle.t_2
import androidx.lifecycle.z_2
import com.tools.pay.common.ResultLauncherCreator
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer with two variants. Kind 0 keeps a [RegistryEntry] in a
 * [ProviderRegistry] while the lifecycle is at or above a given state and drops it on
 * destroy; any other kind forwards the event to [ResultLauncherCreator].
 */
class LifecycleForwarder(
    private val first: Any,
    private val second: Serializable,
    private val third: Any,
    private val kind: Int,
) : z_2 {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: B_2, event: s_2) {
        when (kind) {
            0 -> {
                // For kind 0, first, second and third must be the registry, state and entry,
                // otherwise the casts throw ClassCastException.
                val registry = first as ProviderRegistry
                val state = second as t_2
                val entry = third as RegistryEntry
                val upEvent = q_2.c(state)
                val onChanged = registry.onChanged
                val entries = registry.entries
                when {
                    // The entry is added on the event from q_2.c(state) and removed on the one
                    // from q_2.a(state); both paths run onChanged.
                    event == upEvent -> {
                        entries.add(entry)
                        onChanged.run()
                    }
                    // This is checked before q_2.a(state), so when both match, removeEntry runs
                    // instead of the plain remove and onChanged is not run here.
                    event == s_2.ON_DESTROY -> registry.removeEntry(entry)
                    event == q_2.a(state) -> {
                        entries.remove(entry)
                        onChanged.run()
                    }
                }
            }
            else -> ResultLauncherCreator.onLifecycleEvent(
                first as Ref.ObjectRef<Any?>,
                second as Ref.ObjectRef<Any?>,
                third as Activity,
                source,
                event,
            )
        }
    }
}
