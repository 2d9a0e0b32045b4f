/*
 * Marks a job's handler-free state; toString shows it as Empty{Active} or Empty{New}.
 */
package app.coroutines

/**
 * The state of a job that has no handlers yet: new, or already active.
 */
class Flag(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
