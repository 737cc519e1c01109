/*
 * Maps integer banner codes to banner kinds. BannerStandard, with code 1, is the only constant.
 */
package com.calbeza.component.components.free_spins;

public enum BannerType {
    /**
     * Code 1 is also the default bannerType in LanmeNoBanner.
     */
    BannerStandard(1);

    public static final BannerTypeCompanion Companion =
            new BannerTypeCompanion();

    private final int type;

    BannerType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class BannerTypeCompanion {

        private BannerTypeCompanion() {

        }

        /**
         * Checks every constant for a matching code and falls back to BannerStandard. So
         * getByType(7) returns BannerStandard, and the method never returns null.
         */
        public final BannerType getByType(int type) {
            for (BannerType b : values()) {
                if (b.getType() == type) {
                    return b;
                }
            }
            return BannerStandard;
        }
    }
}
