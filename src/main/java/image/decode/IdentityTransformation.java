/*
 * Transformation that leaves the resource untouched and adds nothing to the disk cache key.
 */
package image.decode;

import android.content.Context;

import app.option.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** A {@link Transformation} that returns the input resource unmodified. */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One shared instance can serve every type, since the class holds no state.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
