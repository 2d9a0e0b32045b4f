package app.activityresult

import kotlin.random.Random

class RequestCodeGenerator : () -> Int {
    // Request codes always lie above the 16-bit range
    override fun invoke(): Int {
        // Yields 65536 to 2147483647; bound plus offset equals Int.MAX_VALUE + 1, so no overflow.
        return Random.nextInt(2147418112) + 65536
    }

    companion object {
        val instance = RequestCodeGenerator()
    }
}
