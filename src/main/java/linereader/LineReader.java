/*
 * Reads text lines from an InputStream through its own byte buffer and returns each line without
 * its LF, and without a CR directly before that LF. fill refills the buffer from the stream and
 * resets position and limit. readLine first scans the buffered bytes; when there is no LF, it
 * copies them into a growing output stream and keeps refilling until one appears. readLine and
 * close both lock on the stream, and close sets buffer to null so later reads fail.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public static final byte CR = '\r';
    public static final byte LF = '\n';


    public final InputStream stream;
    public final Charset charset;
    /**
     * Holds the bytes from position up to limit that have not been returned yet; null once the
     * reader is closed.
     */
    public byte[] buffer;
    public int position;
    public int limit;

    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }

    public LineReader(InputStream stream, int capacity, Charset charset) {
        if (stream == null || charset == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only Charsets.SUPPORTED is accepted, compared with equals.
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    public final void fill() throws IOException {
        // At end of stream this throws EOFException and leaves position and limit unchanged.
        int read = stream.read(buffer, 0, buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        position = 0;
        limit = read;
    }

    /**
     * limit is set to -1 only in the copy loop of readLine, and it stays -1 when the refill there
     * reaches end of stream.
     */
    public boolean isEof() {
        return limit == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }


            // At end of stream this fill throws EOFException, so the caller gets an exception
            // rather than null.
            if (position >= limit) {
                fill();
            }

            for (int i = position; i != limit; ++i) {
                if (buffer[i] == LF) {
                    // We've got a line, let's analyze whether there is CR symbol before
                    // LF and determine it's start and end offsets.
                    int whitespaceBeforeLF = i != position && buffer[i - 1] == CR ? 1 : 0;
                    // For the bytes "ab\r\n" at position 0, LF is at index 3, so the CR is dropped
                    // and lineLen is 3 - 0 - 1 = 2, giving "ab". position then moves past the LF.
                    int lineLen = i - position - whitespaceBeforeLF;
                    String res = new String(buffer, position, lineLen, charset.name());
                    position = i + 1;
                    return res;
                }
            }


            // Sized for the leftover bytes plus 80. Its toString drops a trailing CR, so a CR LF
            // pair split across two fills is still removed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(80 + (limit - position)) {
                @Override
                public String toString() {

                    // Handle the CRLF that's in the buffer.
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            do {
                out.write(buffer, position, limit - position);
                // When fill throws here, isEof reports true afterwards, and the bytes already
                // copied into out are not returned.
                limit = -1; // Stays -1 if fill() hits the end of the stream.
                fill();

                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == LF) {
                        // An LF at the very start of the new fill adds nothing, so the line is
                        // just the bytes carried over from earlier fills.
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            } while (true);
        }
    }
}
