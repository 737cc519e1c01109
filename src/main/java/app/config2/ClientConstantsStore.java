/*
 * Key-value contract for client constants, tied to the FILENAME name. Each typed load takes a
 * default value, hasConstantsKey checks whether a key is present, and the typed persist methods
 * write values by key.
 */
package app.config2;

/**
 * This interface defines the contract for managing client constants.
 */
public interface ClientConstantsStore  {

    String FILENAME = "ClientConstantsPrefs";

    public void clearClientConstants();
    public String loadString(String key, String ifDefault);
    public long loadLong(String key, long ifDefault);
    public int loadInt(String key, int ifDefault);
    public boolean hasConstantsKey(String key);
    public boolean loadBoolean(String key, boolean ifDefault);
    public void removeClientConstant(String key);

    public void persistString(String key, String value);
    public void persistLong(String key, long value);
    public void persistInt(String key, int value);
    public void persistBoolean(String key, boolean value);
}
