/*
 * Exposes a byte array to Glide as a Resource: get returns the held array itself, size is its
 * length, and recycle does nothing, so nothing is pooled or cleared.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * Null is rejected here, so get() and getSize() never see a null array.
     */
    public ByteArrayResource(byte[] bytes){
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // A 1024-byte array reports 1024.
        return bytes.length;
    }

    @Override
    public void recycle() {
    }
}
