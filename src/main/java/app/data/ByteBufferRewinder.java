/*
 * Lets Glide read the same ByteBuffer more than once. The nested factory wraps each buffer it
 * receives in a rewinder. Each rewindAndGet call moves that buffer's position back to zero and
 * returns the same buffer object, not a copy.
 */
package app.data;

import com.bumptech.glide.load.data.DataRewinder;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // Only the position is reset and the limit stays as it was, so a reader sees the bytes
        // from index zero up to the current limit.
        return buffer;
    }

    /**
     * The rewinder owns nothing beyond the buffer reference, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        public Factory() {
        }

        public Factory(int i) {
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
