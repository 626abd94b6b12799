/*
 * Wraps a non-null byte array so it can pass through Glide as a resource of type byte[]. The size
 * Glide is given is the array length, and recycling releases nothing.
 */
package app.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here, at construction, so get and getSize never have to handle null.
        this.bytes = Preconditions.checkNotNull(bytes, "Argument must not be null");
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
