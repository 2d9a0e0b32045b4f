package app.picker.select

import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder

/**
 * The folder chosen in the picker and the media it shows.
 */
class SelectMediaAction(val folder: MediaFolder?, val medias: List<ImageMedia>)
