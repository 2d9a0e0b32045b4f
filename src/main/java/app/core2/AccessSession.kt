/*
 * A holder that an access-code reply is parsed into; fields the reply lacks keep their empty or
 * zero starting values.
 */
package app.core2

/**
 * One access-code request; its reply is written into [info].
 */
class AccessSession {
    @JvmField
    val info = Info()

    class Info {
        @JvmField
        var format = ""

        @JvmField
        var accessCode = ""

        @JvmField
        var downloadUrl = ""

        @JvmField
        var hashCode = ""

        @JvmField
        var fileSize = 0L

        @JvmField
        var version = 0L
    }
}
