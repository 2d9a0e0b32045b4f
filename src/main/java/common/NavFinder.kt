package common

/** Maps an element of a sequence, null meaning "drop it". */
typealias NavFinder = (Any?) -> Any?
