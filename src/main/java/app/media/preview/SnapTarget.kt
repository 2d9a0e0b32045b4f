package app.media.preview

/**
 * What a PageSnapScrollListener moves once its strip settles on an item.
 */
interface SnapTarget
