/*
 * Declares a closeable byte source that reads into an okio Buffer and exposes a Timeout.
 */
package app.io;

import java.io.Closeable;

public interface ScanScope extends Closeable {
    long read(okio.Buffer sink, long j);

    okio.Timeout timeout();
}
