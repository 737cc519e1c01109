/*
 * Click listener contract for game rows, plus the Bundle keys that go with a click's extras.
 */
package app.fenlevo;

import android.os.Bundle;

import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

public interface MelneVelClickListener extends ItemClickListener {
    /**
     * Key under which GameDictionaryAdapterDelegate stores the wrapped item list.
     */
    public static final String BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER = "BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER";
    public static final String BUNDLE_KEY_INFINITE_SCROLL = "BUNDLE_KEY_INFINITE_SCROLL";
    /**
     * The Companion holds the same keys as static fields; its single instance is built once and
     * its constructor is private.
     */
    public static final Companion Companion = MelneVelClickListener.Companion.$$INSTANCE;

    public static final class Companion {
        public static final String BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER = "BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER";
        public static final String BUNDLE_KEY_INFINITE_SCROLL = "BUNDLE_KEY_INFINITE_SCROLL";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    @Override
    void onItemClick(DisplayableItem itemData, int position, Bundle extras);
}
