package transcode

/**
 * Marks a holder that hands out a date range; it declares no members of its own.
 */
interface DateRangeProvider
