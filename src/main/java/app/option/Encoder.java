/*
 * Contract for writing a T to a file under given Options, reporting success.
 */
package app.option;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T T, File file, Options options);
}
