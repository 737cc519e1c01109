/*
 * Chains several transformations into one. transform feeds each step's output into the next and
 * recycles intermediate resources. The cache key, equality and hash all follow the ordered list of
 * steps, so the same steps in another order form a different key.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {
    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformationArr) {
        if (transformationArr.length != 0) {
            this.transformations = Arrays.asList(transformationArr);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override // app.option.Key2
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each step updates the digest in list order, so order is part of the resulting key.
        for (Transformation<T> transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override // app.option.Transformation
    public Resource<T> transform(Context context, Resource<T> resource, int i, int i2) {
        Resource<T> resource2 = resource;
        // Example with steps A then B: A maps input r0 to r1, and B maps r1 to r2. When B runs,
        // resource2 is r1, which is neither r0 nor r2, so r1 is recycled. The caller's r0 is never
        // recycled.
        for (Transformation<T> transformation : this.transformations) {
            Resource<T> transform = transformation.transform(context, resource2, i, i2);
            // Recycle intermediate results that are neither the input nor the new result
            if (!(resource2 == null || resource2.equals(resource) || resource2.equals(transform))) {
                resource2.recycle();
            }
            resource2 = transform;
        }
        return resource2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
