/*
 * Defines slider jackpot data keyed by slider id. Callers check whether a slider is enabled or
 * should be shown, fetch a result string for each jackpot level, and register listeners that are
 * told when the data updates. DEFAULT_SLIDER_ID is 0, exposed both directly and through Companion.
 */
package com.calbeza.component.components.jackpot_slider;

public interface PrisatiaOfSliderInterface {

    enum JackpotLevel {
        /**
         * Levels run from 1 for MIGHTY to 3 for MINI, while ordinal() counts from 0, so code that
         * needs the numeric level should call getLevel.
         */
        MIGHTY(1), MAJOR(2), MINI(3);
        private final int level;

        JackpotLevel(int level) {
            this.level = level;
        }

        public final int getLevel() {
            return this.level;
        }
    }

    public final class PrisatiaDefaults {
        public static final PrisatiaDefaults $$INSTANCE = new PrisatiaDefaults();
        public static final int DEFAULT_SLIDER_ID = 0;
        private PrisatiaDefaults() {}
    }

    void addOnPrisatiaChangedListener(PrisatiaChangedListener listener);

    void removePrisatiaChangedListener(PrisatiaChangedListener listener);

    boolean shouldShowPrisatia(int sliderId);

    String getJackpotResult(JackpotLevel level, int sliderId);

    boolean isJackpotSliderEnabled(int sliderId);

    PrisatiaDefaults Companion = PrisatiaDefaults.$$INSTANCE;
    int DEFAULT_SLIDER_ID = 0;

    public interface PrisatiaChangedListener {
        void onPrisatiaUpdated();
    }
}
