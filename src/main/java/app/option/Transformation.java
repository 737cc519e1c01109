package app.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Cache-key-bearing operation that maps a Resource<T> to another Resource<T>.
 */
public interface Transformation<T> extends Key2 {
    Resource<T> transform(Context context, Resource<T> resource, int i, int i2);
}
