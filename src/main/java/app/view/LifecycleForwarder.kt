package app.view

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // For kind 0, first, second and third must be the registry, state and entry,
                // otherwise the casts throw ClassCastException.
                val registry = first as ProviderRegistry
                val state = second as Lifecycle.State
                val entry = third as RegistryEntry
                val upEvent = Lifecycle.Event.upTo(state)
                val onChanged = registry.onChanged
                val entries = registry.entries
                when {
                    // The entry is added on the event from Lifecycle.Event.upTo(state) and removed on the one
                    // from Lifecycle.Event.downFrom(state); both paths run onChanged.
                    event == upEvent -> {
                        entries.add(entry)
                        onChanged.run()
                    }
                    // This is checked before Lifecycle.Event.downFrom(state), so when both match, removeEntry runs
                    // instead of the plain remove and onChanged is not run here.
                    event == Lifecycle.Event.ON_DESTROY -> registry.removeEntry(entry)
                    event == Lifecycle.Event.downFrom(state) -> {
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
