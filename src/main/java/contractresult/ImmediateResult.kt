/*
 * Holds one value of any type, null allowed, fixed at construction.
 */
package contractresult

class ImmediateResult(val value: Any?)
