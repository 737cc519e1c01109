/*
 * Reduces ViewPager page-change listening to onPageSelected by giving both scroll callbacks empty
 * defaults.
 */
package app.navigation;

import androidx.viewpager.widget.ViewPager;

public interface PageSelectionListener extends ViewPager.OnPageChangeListener {
    @Override
    public default void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageSelected(int i);

    @Override
    public default void onPageScrollStateChanged(int i) {}
}
