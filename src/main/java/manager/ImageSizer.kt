package manager

/**
 * Marks a type that takes part in sizing the images it loads; it declares no members of its own.
 */
interface ImageSizer
