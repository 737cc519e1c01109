package app.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Cache-key contract: value equality, hash code, and feeding identifying bytes into a
 * MessageDigest.
 */
public interface Key2 {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
