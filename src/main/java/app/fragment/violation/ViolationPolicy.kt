/*
 * Holds a set of flags and a map from key to the violation classes that are allowed under that
 * key.
 */
package app.fragment.violation

class ViolationPolicy(flags: Set<String>, allowedViolations: Map<String, Set<Class<*>>>) {
    val flags: Set<String>
    val allowedViolations: LinkedHashMap<String, Set<Class<*>>>

    init {
        this.flags = flags
        // Copying keeps the entry order of the given map and detaches the policy from later
        // additions to or removals from that map.
        val allowedViolationsBuilder = LinkedHashMap<String, Set<Class<*>>>()
        for (entry in allowedViolations.entries) {
            allowedViolationsBuilder[entry.key] = entry.value
        }
        this.allowedViolations = allowedViolationsBuilder
    }

    companion object {
        /**
         * Shared policy with no flags and no allowed violations.
         */
        val empty: ViolationPolicy = ViolationPolicy(emptySet(), emptyMap())
    }
}
