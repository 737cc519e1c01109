package app.resource;

import i8.i_2;

import java.util.Objects;

public class ByteArrayResource implements i_2<byte[]> {
    public final byte[] bytes;

    /**
     * Null is rejected here, so get() and b() never see a null array.
     */
    public ByteArrayResource(byte[] bytes){
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    /**
     * Size is the array length in bytes.
     */
    @Override
    public int b() {
        return bytes.length;
    }

    /**
     * Nothing to release; the array is held as given, not copied.
     */
    @Override
    public void a() {
    }
}
