package app.media

/**
 * The compress page's listener of a compression run, handed to the ffmpeg subscribers.
 */
interface LazyMonitorFactory : CompressListener
