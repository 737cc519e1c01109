/*
 * Works out an image's type or orientation by trying each parser in list order on one shared
 * stream and returning the first answer other than "unknown". A stream without mark support is
 * first wrapped in a RecyclableBufferedInputStream that draws buffers from the array pool, so it
 * can be rewound. After each parser the stream is reset, so the next parser starts from the same
 * bytes.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2 {

    /**
     * Returns UNKNOWN for a null stream, for an empty parser list, or when every parser answers
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Every parser starts reading from the marked position.
        is.mark(5*1024*1024);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = null;
            final ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(is);
            } finally {
                // Resetting in finally rewinds the stream even when a parser throws. If a parser
                // has read more than the 5 MiB mark limit, the reset can fail with an IOException.
                is.reset();
            }
            if(type != ImageHeaderParser.ImageType.UNKNOWN)
                return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Runs the same first-answer-wins scan as b, with -1 meaning unknown. For example, if the
     * first parser gives -1 and the second gives 6, the result is 6.
     */
    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Every parser starts reading from the marked position.
        is.mark(5*1024*1024);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int orientation = -1;
            final ImageHeaderParser parser = parsers.get(i);
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                is.reset();
            }
            if(orientation != -1)
                return orientation;
        }
        return -1;
    }

}
