/*
 * Lets Glide reread ByteBuffer data: the nested factory wraps each value it is given, and
 * rewindAndGet moves the position back to zero before returning the same buffer.
 */
package app.resource;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder {

    public static class ByteBufferResourceFactory implements DataRewinder.Factory {

        @Override
        public DataRewinder build(Object value) {
            // A value that is not a ByteBuffer fails this cast with ClassCastException.
            ByteBuffer byteBuffer = (ByteBuffer)value;
            return new ByteBufferResource(byteBuffer);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer){
        this.buffer = buffer;
    }

    @Override
    public Object rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
    }
}
