package app.contract

/**
 * Marks a holder that can stand for several objects; it declares no members of its own.
 */
interface Handle
