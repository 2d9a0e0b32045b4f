package compressevent

/**
 * Size in bytes of what the compress list page can compress: the value its view model's
 * timestampState holds.
 */
typealias TotalSizeEvent = app.compress.DurationHolder
