package probe

/**
 * One emulator probe: result 0 when the value is missing, 1 when it matches an emulator marker,
 * 2 when it is present and unremarkable.
 */
class ProbeResult(@JvmField val result: Int, @JvmField val detail: Int)
