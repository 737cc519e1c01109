/*
 * Delivers a resolved Location, or an error signal that carries no details.
 */
package app.config2;

import android.location.Location;

public interface LocationCallback {
    void location(Location location);
    void error();
}
