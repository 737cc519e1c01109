/*
 * Keeps tab label weights and the holder's selected-tab state in step with user taps. A selected
 * tab's label turns bold and an unselected tab's label turns regular. Selection is then forwarded
 * to the holder method that matches the tab's TabType tag.
 */
package com.calbeza.component.components.members_menu;

import android.graphics.Typeface;
import android.view.View;

import app.ui.binding.MembersMenuTabLabelBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MembersMenuTabsAdapterDelegate.TabsViewHolder viewHolder;

    public TabSelectionListener(MembersMenuTabsAdapterDelegate.TabsViewHolder tabsViewHolder) {
        this.viewHolder = tabsViewHolder;
    }

    /**
     * Tapping the tab that is already selected changes neither its label nor the provider.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            MembersMenuTabLabelBinding bind = MembersMenuTabLabelBinding.bind(customView);
            bind.textViewTabLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Tags are enum constants, so identity comparison is enough. A tab with no tag or another
        // tag only has its label bolded.
        Object tag = tab.getTag();
        if (tag == MembersMenuTabsAdapterDelegate.TabType.TAB_ACCOUNT) {
            this.viewHolder.onAccountTabSelected();
        } else if (tag == MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS) {
            this.viewHolder.onMyOffersTabSelected();
        } else if (tag == MembersMenuTabsAdapterDelegate.TabType.TAB_PREFERENCES) {
            this.viewHolder.onPreferencesTabSelected();
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the label weight is reset. Provider state changes only on selection.
        View customView = tab.getCustomView();
        if (customView != null) {
            MembersMenuTabLabelBinding bind = MembersMenuTabLabelBinding.bind(customView);
            bind.textViewTabLabel.setTypeface(Typeface.DEFAULT);
        }
    }
}
