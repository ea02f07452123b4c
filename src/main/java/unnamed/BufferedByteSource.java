/*
 * Declares a buffered byte source that is also a ReadableByteChannel. It offers reads of
 * fixed-width numbers, byte strings, arrays and text, plus peeking, skipping, option selection and
 * access to its BitWriter buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends Source, ReadableByteChannel {
	ByteString snapshot();

	BufferPeek peek();

	long bufferedByteCount();

	boolean exhausted();

	void require(long journal);

	boolean request(long monitor);

	short readShort();

	int readInt();

	long readAll(BitWriter sink);

	ByteString readByteString(long byteCount);

	boolean rangeEquals(long offset, ByteString bytes);

	/**
	 * Only readFully, readInto, readUtf8 and readUtf8Line declare EOFException, so callers of
	 * these must handle input that ends before the requested bytes arrive.
	 */
	void readFully(byte[] sink) throws EOFException;

	void readInto(BitWriter sink, long byteCount) throws EOFException;

	long remainingBytes();

	InputStream inputStream();

	byte[] readByteArray();

	byte readByte();

	String readUtf8(long byteCount) throws EOFException;

	String readString(Charset charset);

	void skip(long byteCount);

	BitWriter buffer();

	int select(ArrayBackedList options);

	long readLong();

	String readUtf8Line() throws EOFException;
}
