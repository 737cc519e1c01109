package app.resource;

import g8.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements e_2 {

    public static class ByteBufferResourceFactory implements e_2.a_2 {

        @Override
        public e_2 b(Object value) {
            // Any value that is not a ByteBuffer fails this cast with ClassCastException.
            ByteBuffer byteBuffer = (ByteBuffer)value;
            return new ByteBufferResource(byteBuffer);
        }

        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }
    }

    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer){
        this.buffer = buffer;
    }

    /**
     * Rewinds on every access so readers get the whole buffer. The cast to Buffer keeps
     * position(int) linkable on older runtimes.
     */
    @Override
    public Object a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Nothing to release.
     */
    @Override
    public void b() {
    }
}
