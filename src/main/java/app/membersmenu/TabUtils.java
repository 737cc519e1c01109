/*
 * Helpers for a TabLayout whose tabs carry a custom label view and a tag. setupTab gives a tab the
 * members menu label layout, sets its title from a string resource, tags it with a key and adds it
 * to the layout. getTabByTag later finds that tab by the same key.
 */
package app.membersmenu;

import android.content.res.Resources;
import android.view.View;

import app.resources2.LayoutIds;
import app.ui.binding.MembersMenuTabLabelBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabUtils {

  public static final void setupTab(TabLayout.Tab tab, TabLayout tabLayout, Object key, int tabTitle) {
    TabLayout.Tab menuTabLabel = tab.setCustomView(LayoutIds.members_menu_tab_label);

    // The tab is only labelled, tagged and added when its custom view was inflated
    View customView = menuTabLabel.getCustomView();
    if (customView != null) {
      MembersMenuTabLabelBinding binding = MembersMenuTabLabelBinding.bind(customView);
      Resources resources = tabLayout.getResources();
      // The label gets null text when the layout returns no resources.
      binding.textViewTabLabel.setText(resources != null ? resources.getString(tabTitle) : null);
      menuTabLabel.setTag(key);
      tabLayout.addTab(menuTabLabel);
    }
  }

  /**
   * Returns the first tab whose tag equals key, or null when none does or tabLayout is null; a
   * null key matches the first tab that has no tag.
   */
  public static final TabLayout.Tab getTabByTag(TabLayout tabLayout, Object key) {
    final int tabCount = tabLayout != null ? tabLayout.getTabCount() : 0;
    for (int index = 0; index < tabCount; index++) {
      TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(index) : null;
      Object tag = tab != null ? tab.getTag() : null;
      if (Intrinsics.areEqual(key, tag)) {
        return tab;
      }
    }
    return null;
  }
}
