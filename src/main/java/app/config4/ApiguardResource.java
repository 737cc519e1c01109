package app.config4;

/**
 * Resource ids of the Apiguard configuration.
 */
public final class ApiguardResource {

    //R.raw.apiguard_base_config replacement
    public static final int apiguard_base_config = com.calbeza.net.R.raw.apiguard_base_config;

    /**
     * Holds constants only, so construction is blocked.
     */
    private ApiguardResource() {
        //prevent construction of the instance
    }
}
