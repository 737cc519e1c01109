/*
 * Binds the members-menu tab strip row in a list. A MenuLink whose type is LINK_TYPE_MENU_TABS is
 * matched to this delegate, and each bind rebuilds the Account, My Offers and Preferences tabs
 * from the provider's flags. It reselects the tab the provider last stored and sets each label's
 * weight. It shows the My Offers badge only when the item's bundle carries a positive available
 * count. Tab taps go through TabSelectionListener back into the holder, which stores the choice in
 * the provider. An isInBind flag keeps the holder's own re-selections from producing analytics or
 * selection events.
 */
package com.calbeza.component.components.members_menu;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MembersMenuTabLabelBinding;
import app.ui.binding.MembersMenuTabsItemBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.enums.LinkType;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.google.android.material.tabs.TabLayout;

import app.config.MenuLink;

import java.util.List;

import app.membersmenu.MembersMenuProvider;
import app.membersmenu.TabUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources2.StringResources;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

public final class MembersMenuTabsAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {

    /**
     * Bundle key shared by createMetaDataBundle, which writes the count, and
     * updateMyOffersIndicator, which reads it.
     */
    private static final String AVAILABLE_COUNT = "MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED";
    public static final MembersMenuTabsFactory Companion = new MembersMenuTabsFactory(null);

    @Keep
    public enum TabType {
        TAB_ACCOUNT,
        TAB_MYOFFERS,
        TAB_PREFERENCES
    }

    /**
     * Inner class, so the tab callbacks can reach the enclosing delegate's getProvider.
     */
    public final class TabsViewHolder extends RecyclerView.ViewHolder {
        private final MembersMenuTabsItemBinding binding;
        /**
         * True only for the duration of bind(). Selection callbacks triggered by rebuilding and
         * reselecting tabs still update the provider, but they skip analytics and event messages.
         */
        private boolean isInBind;

        public TabsViewHolder(MembersMenuTabsItemBinding membersMenuTabsItemBinding) {
            super(membersMenuTabsItemBinding.getRoot());
            this.binding = membersMenuTabsItemBinding;
        }

        private final MembersMenuProvider getMembersMenuProvider() {
            MembersMenuProvider membersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider();
            return membersMenuProvider;
        }

        /**
         * The stored tab is updated on every selection, including selections during bind, so the
         * provider always reflects the tab on screen.
         */
        final void onAccountTabSelected() {
            MembersMenuTabsAdapterDelegate.this.getProvider().setMembersTabSelectedV8(TabType.TAB_ACCOUNT);
            if (!this.isInBind) {
                new UIEventMessage_MembersMenuTabs(UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED);
            }
        }

        /**
         * Unlike the other two tabs, a user selection here also tags the MY_OFFERS_TAPPED
         * analytics event.
         */
        final void onMyOffersTabSelected() {
            MembersMenuTabsAdapterDelegate.this.getProvider().setMembersTabSelectedV8(TabType.TAB_MYOFFERS);
            if (!this.isInBind) {
                AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.MY_OFFERS_TAPPED.getTag());
                new UIEventMessage_MembersMenuTabs(UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED);
            }
        }

        final void onPreferencesTabSelected() {
            MembersMenuTabsAdapterDelegate.this.getProvider().setMembersTabSelectedV8(TabType.TAB_PREFERENCES);
            if (!this.isInBind) {
                new UIEventMessage_MembersMenuTabs(UIEventMessageType.MEMBERS_MENU_TABS_TAB_SELECTED);
            }
        }

        /**
         * Does not move the badge itself. It attaches a one-shot IndicatorLayoutListener to the My
         * Offers tab's custom view, which sets the X after the next layout. If that tab or its
         * custom view is absent, nothing is registered.
         */
        private final void positionMyOffersIndicator() {
            Rect rect = new Rect();
            TabLayout.Tab tabByTag = TabUtils.getTabByTag(this.binding.tabLayout, TabType.TAB_MYOFFERS);
            View view = null;
            if (tabByTag != null) {
                view = tabByTag.getCustomView();
            }
            if (view != null) {
                view.addOnLayoutChangeListener(new IndicatorLayoutListener(view, rect, this));
            }
        }

        private final void updateMyOffersIndicator(Bundle bundle) {
            int visibility;
            // A missing key reads as 0, which hides the badge.
            int availableCount = bundle.getInt(MembersMenuTabsAdapterDelegate.AVAILABLE_COUNT, 0);
            View view = this.binding.membersMyOffersIndicator;
            // 0 and 8 are View.VISIBLE and View.GONE. Example: with the tab enabled and a count of
            // 3 the badge is shown and repositioned; with a count of 0, or the tab disabled, it is
            // GONE.
            if (MembersMenuTabsAdapterDelegate.this.getProvider().shouldShowMyOffersTab() && availableCount > 0) {
                visibility = 0;
                positionMyOffersIndicator();
            } else {
                visibility = 8;
            }
            view.setVisibility(visibility);
        }

        /**
         * First selects the tab stored in the provider. Then it resets all three labels to the
         * regular typeface and bolds the stored tab's label, so label weights match the provider
         * even when select() does not dispatch a selection callback. If the stored tab is not
         * present and the lookup yields null, nothing is selected or bolded.
         */
        private final void updateTabSelected() {
            TabType membersTabSelectedV8 = getMembersMenuProvider().getMembersTabSelectedV8();
            MembersMenuTabsItemBinding membersMenuTabsItemBinding = this.binding;
            TabLayout tabLayout = membersMenuTabsItemBinding.tabLayout;
            // The TabSelectionListener is already attached at this point, so this select can call
            // back into the on...TabSelected methods while isInBind is still true.
            TabLayout.Tab tabByTag = TabUtils.getTabByTag(tabLayout, membersTabSelectedV8);
            if (tabByTag != null) {
                tabByTag.select();
            }
            MembersMenuTabsItemBinding membersMenuTabsItemBinding2 = this.binding;
            TabLayout tabLayout2 = membersMenuTabsItemBinding2.tabLayout;
            TabLayout.Tab tabByTag2 = TabUtils.getTabByTag(tabLayout2, TabType.TAB_ACCOUNT);
            if (tabByTag2 != null) {
                View customView = tabByTag2.getCustomView();
                if (customView != null) {
                    MembersMenuTabLabelBinding bind = MembersMenuTabLabelBinding.bind(customView);
                    bind.textViewTabLabel.setTypeface(Typeface.DEFAULT);
                }
            }
            MembersMenuTabsItemBinding membersMenuTabsItemBinding3 = this.binding;
            TabLayout tabLayout3 = membersMenuTabsItemBinding3.tabLayout;
            TabLayout.Tab tabByTag3 = TabUtils.getTabByTag(tabLayout3, TabType.TAB_MYOFFERS);
            if (tabByTag3 != null) {
                View customView2 = tabByTag3.getCustomView();
                if (customView2 != null) {
                    MembersMenuTabLabelBinding bind2 = MembersMenuTabLabelBinding.bind(customView2);
                    bind2.textViewTabLabel.setTypeface(Typeface.DEFAULT);
                }
            }
            MembersMenuTabsItemBinding membersMenuTabsItemBinding4 = this.binding;
            TabLayout tabLayout4 = membersMenuTabsItemBinding4.tabLayout;
            TabLayout.Tab tabByTag4 = TabUtils.getTabByTag(tabLayout4, TabType.TAB_PREFERENCES);
            if (tabByTag4 != null) {
                View customView3 = tabByTag4.getCustomView();
                if (customView3 != null) {
                    MembersMenuTabLabelBinding bind3 = MembersMenuTabLabelBinding.bind(customView3);
                    bind3.textViewTabLabel.setTypeface(Typeface.DEFAULT);
                }
            }
            MembersMenuTabsItemBinding membersMenuTabsItemBinding5 = this.binding;
            TabLayout tabLayout5 = membersMenuTabsItemBinding5.tabLayout;
            TabLayout.Tab tabByTag5 = TabUtils.getTabByTag(tabLayout5, membersTabSelectedV8);
            if (tabByTag5 != null) {
                View customView4 = tabByTag5.getCustomView();
                if (customView4 != null) {
                    MembersMenuTabLabelBinding bind4 = MembersMenuTabLabelBinding.bind(customView4);
                    bind4.textViewTabLabel.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }

        /**
         * Must run with a non-null bundle, which onBindViewHolder guarantees. Order matters: the
         * listener is attached before updateTabSelected so selection still reaches the provider,
         * and isInBind stays true until the end.
         */
        public final void bind(Bundle bundle) {
            this.isInBind = true;
            MembersMenuTabsItemBinding membersMenuTabsItemBinding = this.binding;
            MembersMenuTabsAdapterDelegate membersMenuTabsAdapterDelegate = MembersMenuTabsAdapterDelegate.this;
            // Listeners are cleared before tabs are removed and re-added, so rebuilding does not
            // dispatch to a listener from an earlier bind, and repeated binds do not stack
            // listeners.
            membersMenuTabsItemBinding.tabLayout.clearOnTabSelectedListeners();
            membersMenuTabsItemBinding.tabLayout.removeAllTabs();
            TabLayout tabLayout = membersMenuTabsItemBinding.tabLayout;
            TabLayout.Tab newTab = tabLayout.newTab();
            // Account is always added first. My Offers and Preferences follow, in that order, only
            // when the provider enables them.
            TabUtils.setupTab(newTab, tabLayout, TabType.TAB_ACCOUNT, StringResources.membersTab_Account);
            if (membersMenuTabsAdapterDelegate.getProvider().shouldShowMyOffersTab()) {
                TabLayout.Tab newTab2 = tabLayout.newTab();
                TabUtils.setupTab(newTab2, tabLayout, TabType.TAB_MYOFFERS, StringResources.membersTab_MyOffers);
            }
            if (membersMenuTabsAdapterDelegate.getProvider().shouldShowPreferencesTab()) {
                TabLayout.Tab newTab3 = tabLayout.newTab();
                TabUtils.setupTab(newTab3, tabLayout, TabType.TAB_PREFERENCES, StringResources.membersTab_Preferences);
            }
            membersMenuTabsItemBinding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
            updateTabSelected();
            updateMyOffersIndicator(bundle);
            this.isInBind = false;
        }

        public final MembersMenuTabsItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class MembersMenuTabsFactory {
        private MembersMenuTabsFactory() {
        }

        public MembersMenuTabsFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Writes the count into the caller's bundle and returns that same bundle, so the caller's
         * other entries are kept.
         */
        public final Bundle createMetaDataBundle(Bundle bundle, int i) {
            bundle.putInt(MembersMenuTabsAdapterDelegate.AVAILABLE_COUNT, i);
            return bundle;
        }

        /**
         * The LINK_TYPE_MENU_TABS type set here is exactly what isForViewType matches, so a link
         * built this way is rendered by this delegate.
         */
        public final MenuLink generateMenuLink() {
            MenuLink menuLink = new MenuLink(null, null, null, null, null, null, null, null, null, 511, null);
            menuLink.type = LinkType.LINK_TYPE_MENU_TABS;
            return menuLink;
        }
    }

    /**
     * Looks up the provider from AppDepComponent on every call instead of caching it.
     */
    private final MembersMenuProvider getProvider() {
        MembersMenuProvider membersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider();
        return membersMenuProvider;
    }

    @Override // app.adapter.AdapterDelegate
    public boolean isForViewType(List<? extends DisplayableItem> list, int i) {
        // The index must be within the list's range. Only MenuLink items of the tabs type qualify;
        // any other DisplayableItem returns false.
        DisplayableItem displayableItem = list.get(i);
        return (displayableItem instanceof MenuLink) && ((MenuLink) displayableItem).type == LinkType.LINK_TYPE_MENU_TABS;
    }

    @Override // app.adapter.AdapterDelegate
    public void onBindViewHolder(List<? extends DisplayableItem> list, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int i, RecyclerView.ViewHolder holder, List<? extends Object> list2) {
        // The cast relies on the holder having been created by onCreateViewHolder below.
        TabsViewHolder tabsViewHolder = (TabsViewHolder) holder;
        // A null bundle is replaced with an empty one, so the badge count reads as 0 and the badge
        // is hidden.
        if (bundle == null) {
            bundle = new Bundle();
        }
        tabsViewHolder.bind(bundle);
    }

    @Override // app.adapter.AdapterDelegate
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        MembersMenuTabsItemBinding inflate = MembersMenuTabsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TabsViewHolder(inflate);
    }
}
