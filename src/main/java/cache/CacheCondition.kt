package cache

/**
 * A page's kind with the int kept beside it (kind 1 the traffic history page, 12 the font size
 * page), held by the page's companion.
 */
class CacheCondition(val kind: Int, val value: Int)
