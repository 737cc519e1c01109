/*
 * Version made of major, minor and patch parts, each limited to 0–255 and packed into one int as
 * one byte per part. The packed int alone decides ordering, equality and the hash, so two
 * instances with the same three parts are interchangeable.
 */
package app.version;

public final class AppVersion implements Comparable {
    public final int major;
    public final int minor;
    public final int patch;
    public final int packedVersion;

    public AppVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

        // The upper limit is 256 because each part gets 8 bits in the packed value; 256 would
        // spill into the next part's bits.
        boolean isMajorValid = major >= 0 && major < 256;
        boolean isMinorValid = minor >= 0 && minor < 256;
        boolean isPatchValid = patch >= 0 && patch < 256;

        boolean validVersion = isMajorValid && isMinorValid && isPatchValid;
        if (!validVersion) {
            String errorMessage = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(errorMessage.toString());
        }

        // For 1.6.21 this gives 65536 + 1536 + 21 = 67093.
        this.packedVersion = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object o) {
        AppVersion versionInfo = (AppVersion) o;
        // Packed values lie in 0 to 16777215, so the difference cannot overflow, and its sign
        // gives the order. Passing a non-AppVersion throws ClassCastException.
        return this.packedVersion - versionInfo.packedVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        AppVersion other = obj instanceof AppVersion ? (AppVersion) obj : null;
        if (other == null) {
            return false;
        }
        return this.packedVersion == other.packedVersion;
    }

    @Override
    public int hashCode() {
        return this.packedVersion;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }


    public static final AppVersion CURRENT = new AppVersion(1, 6, 21);
}
