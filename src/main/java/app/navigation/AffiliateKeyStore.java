package app.navigation;

/**
 * Stores and retrieves affiliate keys.
 */
public interface AffiliateKeyStore {
    /**
     * Retrieves the stored affiliate key.
     * @return The affiliate key.
     */
    String getAffiliateKey();

    /**
     * Stores the specified affiliate key.
     * @param affiliatekey The affiliate key to store.
     */
    void setAffiliateKey(String affiliatekey);

    /**
     * Resets the stored affiliate key.
     */
    void resetAffiliateKey();
}
