/*
 * Declares a buffered byte source that adds NIO's ReadableByteChannel to ScanScope's read into an
 * okio Buffer. It offers reads of fixed-width integers, decimal and hexadecimal numbers, UTF-8
 * text and lines, byte strings and arrays, plus lookahead through request, require, exhausted,
 * peek, indexOf and select. Several reads declare EOFException for input that ends too soon.
 */
package app.io;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSourceReader extends ScanScope, ReadableByteChannel {

    boolean rangeEquals(long j, okio.ByteString byteString);

    boolean exhausted();

    long readDecimalLong() throws EOFException;

    String readUtf8(long j) throws EOFException;

    long readAll(okio.Buffer sink);

    /**
     * Matches against the byte strings held in a SelectOptions and returns an int.
     */
    int select(SelectOptions selectOptions);

    void require(long j) ;

    String readString(Charset charset);

    java.io.InputStream inputStream();

    boolean request(long j);

    okio.Buffer buffer();

    okio.Buffer getBuffer();

    okio.ByteString readByteString();

    okio.ByteString readByteString(long j) ;

    okio.BufferedSource peek();

    byte readByte() ;

    void readFully(byte[] bytes) throws EOFException;

    int readInt() ;

    long readHexadecimalLong() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    void skip(long j) throws EOFException;

    long indexOf(okio.ByteString byteString);

    void readFully(okio.Buffer sink, long j) throws EOFException;

    String readUtf8Line() throws EOFException;

    byte[] readByteArray();

}
