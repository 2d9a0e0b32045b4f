package app.compress

/**
 * Data-class equality uses only fragmentTag, never the creation time.
 */
data class FragmentChangeEvent(val fragmentTag: String) :
    CompressListFragmentViewEvent(System.currentTimeMillis()) {

    override fun toString(): String = "FragmentChange(fragmentTag=$fragmentTag)"
}
