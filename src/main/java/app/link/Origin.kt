package app.link

/**
 * The start of a link; only carried, no member is read.
 */
interface Origin
