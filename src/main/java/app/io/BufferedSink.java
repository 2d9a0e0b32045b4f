/*
 * Declares a byte sink that adds NIO's WritableByteChannel to LazyFactory's buffer write, flush,
 * timeout and close. Every write and emit method returns a BufferedSink so calls can be chained;
 * writeAll takes a ScanScope source and returns a long.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends LazyFactory, WritableByteChannel {

    BufferedSink write(byte[] bytes);

    BufferedSink writeBytes(int offset, int byteCount, byte[] bytes);

    long writeAll(ScanScope source);

    BufferedSink write(okio.ByteString byteString) ;

    BufferedSink writeUtf8(String str) ;

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    BufferedSink writeByte(int i) ;

    BufferedSink writeShort(int i) ;

    BufferedSink writeInt(int i) ;

    BufferedSink writeLong(long j) ;

    BufferedSink writeDecimalLong(long j) ;

    @Override // java.io.Flushable
    void flush();

    okio.Buffer buffer();
}
