/*
 * Each id is fixed per constant, so reordering constants leaves the extra's values unchanged.
 */
package storage.media

/**
 * Which album a media detail page was opened from; id travels as EXTRA_CATEGORY (1, 2 and 4 show
 * images, 3 videos).
 */
enum class MediaCategory(val id: Int) {
    SAME_PIC(1),
    SIMILAR_PIC(2),
    SIMILAR_VIDEO(3),
    SIMILAR_SCREENSHOT(4)
}
