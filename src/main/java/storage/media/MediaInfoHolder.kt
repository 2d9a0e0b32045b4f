package storage.media

/**
 * mediaInfos holds untyped entries, so readers must cast each one themselves.
 */
class MediaInfoHolder {
    var isSelectable: Boolean = true
    val mediaInfos: MutableList<Any> = mutableListOf()
}
