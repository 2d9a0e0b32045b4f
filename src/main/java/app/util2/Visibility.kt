package app.util2

/**
 * Two states only, with no counterpart to View.GONE.
 */
enum class Visibility {
    VISIBLE,
    INVISIBLE
}
