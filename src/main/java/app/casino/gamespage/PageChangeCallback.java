/*
 * Implements ViewPager2.g_2 and only keeps the page int it is constructed with.
 */
package app.casino.gamespage;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback implements ViewPager2.g_2 {
    public final int page;

    public PageChangeCallback(int page) {
        this.page = page;
    }
}
