package app.gif

/**
 * Marks a type whose results a preview shows; it declares no members of its own.
 */
interface PreviewFragment
