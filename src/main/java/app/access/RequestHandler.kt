/*
 * execute starts a request; runRequest does its work given one string argument.
 */
package app.access

/**
 * A request that [execute] starts; [runRequest] does its work with the given argument (for an HTTP
 * request, the method).
 */
interface RequestHandler {

    fun execute()

    fun runRequest(result: String)
}
