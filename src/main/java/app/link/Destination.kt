package app.link

/**
 * The end of a link; only carried, no member is read.
 */
interface Destination
