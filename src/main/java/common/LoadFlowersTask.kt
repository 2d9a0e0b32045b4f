package common

/** Tests an element of a sequence. */
typealias LoadFlowersTask = (Any?) -> Boolean
