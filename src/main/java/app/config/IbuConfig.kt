/*
 * A plain holder the /ibu reply is read into; both fields start at 0.
 */
package app.config

/**
 * The cached "/ibu" reply, saved only when result is 1; iss 1 turns the anti-fraud report on.
 */
class IbuConfig {
    @JvmField
    var result = 0

    @JvmField
    var iss = 0
}
