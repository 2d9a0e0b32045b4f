/*
 * Logging target that takes a level and message, optionally with a throwable.
 */
package app.eventbus;

import java.util.logging.Level;

public interface LogSink {
    void log(Level level, String str);

    void logThrowable(Level level, String str, Throwable th);
}
