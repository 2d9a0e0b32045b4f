/*
 * Declares a Closeable, Flushable sink that accepts bytes from an okio Buffer and exposes a
 * Timeout.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

public interface LazyFactory extends Closeable, Flushable {

    void write(okio.Buffer source, long j) ;

    @Override
    void flush() ;

    okio.Timeout timeout();

    @Override
    void close() ;
}
