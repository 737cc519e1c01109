/*
 * Shared instance whose string form is the fixed Kotlin Unit name.
 */
package app.version;

public final class UnitMarker {

    public static final UnitMarker INSTANCE = new UnitMarker();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
