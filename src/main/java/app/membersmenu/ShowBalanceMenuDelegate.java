/*
 * Adapter delegate for the members menu row with the show-balance switch, matched by a MenuLink of
 * the show-balance type. Binding ignores the item itself. It reads the balance visibility from the
 * members menu provider to set the switch and attaches the holder's one check-change listener. It
 * shows the divider only when passcode or fingerprint auth is allowed. The listener's handler
 * calls the provider's toggleBalanceVisibility. The provider is looked up from the app dependency
 * component on each use, and the companion builds a MenuLink that this delegate matches.
 */
package app.membersmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.casino2.SwitchCheckedListener;
import app.config.MenuLink;
import app.ui.binding.MembersMenuShowBalanceItemBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.LinkType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShowBalanceMenuDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
  public static final Companion Companion = new Companion(null);

  /**
   * False for items that are not a MenuLink and for links of any other type.
   */
  @Override
  public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
    Intrinsics.checkNotNullParameter((Object) items, "items");
    DisplayableItem item = items.get(position);
    MenuLink menuLink = item instanceof MenuLink ? (MenuLink) item : null;
    return menuLink != null && menuLink.type == LinkType.LINK_TYPE_SHOW_BALANCE;
  }

  /**
   * Only the holder is used; the item at i is not read, because all the row's state comes from the
   * provider.
   */
  @Override
  public void onBindViewHolder(
      List<? extends DisplayableItem> items, ItemClickListener viewListener, Bundle bundle,
      DataSetProvider dataSetProvider, int i,
      RecyclerView.ViewHolder viewHolder, List<? extends Object> payloads) {
    Intrinsics.checkNotNullParameter((Object) items, "items");
    Intrinsics.checkNotNullParameter((Object) viewHolder, "holder");
    Intrinsics.checkNotNullParameter((Object) payloads, "payloads");
    ((ShowBalanceViewHolder) viewHolder).bind();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
    MembersMenuShowBalanceItemBinding inflate = MembersMenuShowBalanceItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new ShowBalanceViewHolder(inflate);
  }

  /**
   * Holds the row binding and one listener that is created once per holder and reused on every
   * bind.
   */
  public final class ShowBalanceViewHolder extends RecyclerView.ViewHolder {
    private final MembersMenuShowBalanceItemBinding binding;
    private final CompoundButton.OnCheckedChangeListener showBalanceCheckChangedListener;

    public ShowBalanceViewHolder(MembersMenuShowBalanceItemBinding membersMenuShowBalanceItemBinding) {
      super(membersMenuShowBalanceItemBinding.getRoot());
      Intrinsics.checkNotNullParameter(ShowBalanceMenuDelegate.this, "this$0");
      Intrinsics.checkNotNullParameter((Object) membersMenuShowBalanceItemBinding, "binding");
      this.binding = membersMenuShowBalanceItemBinding;
      this.showBalanceCheckChangedListener = new SwitchCheckedListener(this, 2);
    }

    /**
     * Public static entry that lets code outside the holder run the private check-change handler.
     */
    public static void onBalanceToggled(ShowBalanceViewHolder membersMenuListShowBalanceViewHolder, CompoundButton compoundButton, boolean isChecked) {
      showBalanceCheckChangedListener$lambda_0(membersMenuListShowBalanceViewHolder, compoundButton, isChecked);
    }

    /**
     * The new checked state is dropped; every change just calls the provider's toggle.
     */
    private static final void showBalanceCheckChangedListener$lambda_0(ShowBalanceViewHolder membersMenuListShowBalanceViewHolder, CompoundButton compoundButton, boolean isChecked) {
      Intrinsics.checkNotNullParameter(membersMenuListShowBalanceViewHolder, "this$0");
      membersMenuListShowBalanceViewHolder.getMembersMenuProvider().toggleBalanceVisibility();
    }

    /**
     * Both auth checks are read from the provider at bind time, so the divider follows the current
     * settings.
     */
    private final boolean shouldShowMenuDivider() {
      return getMembersMenuProvider().isPasscodeAuthAllowed() || getMembersMenuProvider().isFingerprintAuthAllowed();
    }

    private final void initDividerVisibility() {
      this.binding.membersMenuShowBalanceDivider.setVisibility(shouldShowMenuDivider() ? 0 : 8);
    }

    /**
     * Fetched from the dependency component on each call rather than stored, so the holder always
     * uses the provider current at that moment.
     */
    private final MembersMenuProvider getMembersMenuProvider() {
      MembersMenuProvider membersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider();
      Intrinsics.checkNotNullExpressionValue(membersMenuProvider, "getComponentDep().membersMenuProvider");
      return membersMenuProvider;
    }

    /**
     * The checked state is set before the listener is attached, so on a holder's first bind the
     * initial state does not call toggleBalanceVisibility.
     */
    private final void initShowBalanceSwitch() {
      this.binding.membersMenuShowBalanceSwitch.setChecked(getMembersMenuProvider().isBalancesVisible());
      this.binding.membersMenuShowBalanceSwitch.setOnCheckedChangeListener(this.showBalanceCheckChangedListener);
    }

    /**
     * Each bind reads the provider again, so a rebind picks up balance or auth changes made
     * elsewhere.
     */
    public final void bind() {
      initShowBalanceSwitch();
      initDividerVisibility();
    }

    public final MembersMenuShowBalanceItemBinding getBinding() {
      return this.binding;
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Sets only the type, so the row has no text; each call returns a new MenuLink that
     * isForViewType accepts.
     */
    public final MenuLink generateMenuLinkShowBalance() {
      MenuLink menuLink = new MenuLink(null, null, null, null, null, null, null, null, null, 511, null);
      menuLink.type = LinkType.LINK_TYPE_SHOW_BALANCE;
      return menuLink;
    }
  }
}
