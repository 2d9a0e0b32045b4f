package app.media

/**
 * An object whose description is its toString().
 */
interface Describable
