package compressevent

/**
 * Size in bytes of what the compress list page can compress.
 */
class TotalSizeEvent(val totalSize: Long)
