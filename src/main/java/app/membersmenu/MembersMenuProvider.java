/*
 * Declares the members menu's state and actions: balances and their visibility, user name, unread
 * message and offer counts, menu link lists, tab selection, passcode and fingerprint settings,
 * session refresh and logout. In the code shown, ShowBalanceMenuDelegate gets an instance from
 * AppDepComponent.getComponentDep().getMembersMenuProvider(). On each bind it reads
 * isBalancesVisible, isPasscodeAuthAllowed and isFingerprintAuthAllowed, and it calls
 * toggleBalanceVisibility when its switch changes.
 */
package app.membersmenu;

import android.os.Bundle;

import app.adapter.DisplayableItem;
import app.navigation.FragmentSwitcher;
import app.navigation.ItemCompletionCallback;
import app.navigation.RedirectionCheckCallback;

import com.calbeza.component.components.members_menu.MembersMenuTabsAdapterDelegate;

import offers.OffersTabInfo;

import java.util.ArrayList;
import java.util.List;

public interface MembersMenuProvider {
  /**
   * The two overloads differ only in the container they take, an ArrayList or an OffersTabInfo,
   * each with an index and an item.
   */
  void addDictionaryAtPosition(ArrayList<DisplayableItem> arrayList, int i, DisplayableItem displayableItem);

  void addDictionaryAtPosition(OffersTabInfo offersTabInfo, int i, DisplayableItem displayableItem);

  FragmentSwitcher createMenuFragment();

  void enableFingerprint(boolean z);

  void enablePasscode(boolean z);

  void fetchData();

  boolean fingerprintIsEnabled();

  String getBaseHelpURL();

  String getBaseResponsibleGamblingURL();

  String getBonusBalance();

  String getBonusText();

  String getGamingTotalBalance();

  MembersMenuTabsAdapterDelegate.TabType getMembersTabSelectedV8();

  String getMenuFragmentTAG();

  List<DisplayableItem> getMenuLinksDictionaryElements();

  List<DisplayableItem> getMenuOfferTabDictionaryElements();

  List<DisplayableItem> getMenuPreferencesTabDictionaryElements();

  List<DisplayableItem> getMenuRegulatoryLinksDictionaryElements();

  int getMyOffersTabAvailableCount();

  OffersTabInfo getMyOffersTabData();

  String getNonWithdrawableBalance();

  boolean getProgressBarStatus();

  String getTotalBalance();

  int getUnreadMessagesCount();

  String getUserName();

  String getWithdrawableBalance();

  boolean hasMenuItems();

  boolean hasMenuRegulatoryItems();

  void initIsBalancesVisible();

  /**
   * Read by the show-balance row on each bind to set its switch's checked state.
   */
  boolean isBalancesVisible();

  /**
   * The show-balance row shows its divider when either this or isFingerprintAuthAllowed returns
   * true.
   */
  boolean isFingerprintAuthAllowed();

  boolean isPasscodeAuthAllowed();

  boolean isToggleBalanceEnabled();

  boolean isValidItem(DisplayableItem displayableItem);

  void logout();

  boolean passcodeIsEnabled();

  void persistShowBalancePreference();

  void refreshSession(RedirectionCheckCallback redirectionCheckCallback);

  void sendMenuMessageCountUpdate();

  void sendMenuOffersCountUpdate();

  void sendMenuOffersTabUpdate();

  void sendMenuUpdate();

  void sendProgressBarVisible(boolean z);

  void setMembersTabSelectedV8(MembersMenuTabsAdapterDelegate.TabType tabType);

  void setUnreadMessagesCount(int i);

  boolean shouldShowMyOffersCancelDialog(DisplayableItem displayableItem, Bundle bundle);

  boolean shouldShowMyOffersTab();

  boolean shouldShowPreferencesTab();

  void shutdown();

  /**
   * ShowBalanceMenuDelegate calls this on each check change of its switch, without passing the new
   * checked state.
   */
  void toggleBalanceVisibility();

  boolean uiShouldDisableFingerprint();

  boolean uiShouldDisablePasscode();

  int updateDictionary(List<DisplayableItem> list, OffersTabInfo offersTabInfo, ItemCompletionCallback itemCompletionCallback);
}
