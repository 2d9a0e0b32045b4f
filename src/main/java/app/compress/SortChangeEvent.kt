package app.compress

class SortChangeEvent(val fragmentTag: String) :
    CompressListFragmentViewEvent(System.currentTimeMillis()) {

    // Compared by creation time, so every new sort change counts as a different value.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SortChangeEvent
        return durationMillis == other.durationMillis
    }

    /**
     * Truncating millis to Int keeps hashCode consistent with equals; collisions only cost lookup
     * speed.
     */
    override fun hashCode(): Int = durationMillis.toInt()

    override fun toString(): String = "SortChange(fragmentTag=$fragmentTag)"

}
