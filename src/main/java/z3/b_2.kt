/*
 * A single-method listener; implementations must handle a null argument.
 */
package z3

/**
 * Receives the OAID once it has been read; oaid is null when the device gives none.
 */
interface b_2 {
    fun onGetOaid(oaid: String?)
}
