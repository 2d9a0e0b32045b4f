/*
 * The media kinds of the compress pages, each with the integer the pages pass around.
 */
package app.compress

/**
 * type is the page's "extra_type" value and the payload of the compress delete event: 0 image,
 * 1 video.
 */
enum class MediaType2(val type: Int) {
    IMAGE(0), VIDEO(1)
}
