package callbacks

/**
 * The page a soft-keyboard listener reports to; pageId tells which page it is (21 the traffic
 * helper, 25 phone input, others code input).
 */
class KeyboardSuppressor(val pageId: Int, val page: Any)
