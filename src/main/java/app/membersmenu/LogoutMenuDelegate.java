/*
 * Renders the logout entry of the members menu as a RecyclerView adapter delegate. isForViewType
 * claims an item only when it is a MenuLink whose type is the logout type. onCreateViewHolder
 * inflates the logout layout into a LogoutViewHolder, and onBindViewHolder casts the holder back
 * and binds the item at the given position. Binding writes the link text to the title and sets a
 * click listener on the layout. The holder's click handler, reachable through handleItemClick,
 * sends the item, its position and the clicked view's id to the ItemClickListener. The companion
 * builds a MenuLink that this delegate matches.
 */
package app.membersmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.config.MenuLink;
import app.resources2.StringResources;
import app.ui.binding.MembersMenuLogoutBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.LinkType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LogoutMenuDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
  /**
   * Single shared instance, so logout links can be built without a delegate instance.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Returns false for any item that is not a MenuLink and for a MenuLink of another type; position
   * must lie inside the list or get throws.
   */
  @Override
  public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
    Intrinsics.checkNotNullParameter((Object) items, "items");
    DisplayableItem item = items.get(position);
    MenuLink menuLink = item instanceof MenuLink ? (MenuLink) item : null;
    return menuLink != null && menuLink.type == LinkType.LINK_TYPE_LOGOUT;
  }

  /**
   * Relies on isForViewType and onCreateViewHolder having run for this position; otherwise the
   * holder cast here or the MenuLink cast in bind throws ClassCastException. The bundle, data-set
   * provider and payloads are not used.
   */
  @Override
  public void onBindViewHolder(
      List<? extends DisplayableItem> items, ItemClickListener viewListener, Bundle bundle,
      DataSetProvider dataSetProvider, int i,
      RecyclerView.ViewHolder viewHolder, List<? extends Object> payloads) {
    Intrinsics.checkNotNullParameter((Object) items, "items");
    Intrinsics.checkNotNullParameter((Object) viewHolder, "holder");
    Intrinsics.checkNotNullParameter((Object) payloads, "payloads");
    ((LogoutViewHolder) viewHolder).bind(items.get(i), viewListener, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
    MembersMenuLogoutBinding inflate = MembersMenuLogoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new LogoutViewHolder(inflate);
  }

  /**
   * Inner class, so each holder keeps a reference to its delegate; it owns the binding for one
   * row.
   */
  public final class LogoutViewHolder extends RecyclerView.ViewHolder {
    private final MembersMenuLogoutBinding binding;

    public LogoutViewHolder(MembersMenuLogoutBinding membersMenuLogoutBinding) {
      super(membersMenuLogoutBinding.getRoot());
      Intrinsics.checkNotNullParameter(LogoutMenuDelegate.this, "this$0");
      Intrinsics.checkNotNullParameter((Object) membersMenuLogoutBinding, "binding");
      this.binding = membersMenuLogoutBinding;
    }

    /**
     * The Bundle carries the row root view's id under BUNDLE_KEY_VIEW_ID so the listener can tell
     * which view was clicked; with a null listener the click does nothing, and the View argument
     * is ignored.
     */
    private static final void bind$lambda_0(LogoutViewHolder logoutViewHolder, ItemClickListener itemClickListener, DisplayableItem displayableItem, int i, View view) {
      Intrinsics.checkNotNullParameter(logoutViewHolder, "this$0");
      Intrinsics.checkNotNullParameter((Object) displayableItem, "$menuElement");
      Bundle bundle = new Bundle();
      bundle.putInt("BUNDLE_KEY_VIEW_ID", logoutViewHolder.itemView.getId());
      if (itemClickListener != null) {
        itemClickListener.onItemClick(displayableItem, i, bundle);
      }
    }

    /**
     * Public static entry that lets code outside the holder run the private click handler with the
     * same arguments.
     */
    public static void handleItemClick(LogoutViewHolder logoutViewHolder, ItemClickListener itemClickListener, DisplayableItem displayableItem, int i, View view) {
      bind$lambda_0(logoutViewHolder, itemClickListener, displayableItem, i, view);
    }

    /**
     * Runs on every bind, including when a recycled holder gets a new position, so the text and
     * listener are replaced each time and a click reports the position captured here.
     */
    public final void bind(DisplayableItem menuElement, ItemClickListener viewListener, int position) {
      Intrinsics.checkNotNullParameter(menuElement, "menuElement");
      // The cast holds only because isForViewType accepted this item as a MenuLink.
      MenuLink menuLink = (MenuLink) menuElement;
      this.binding.membersMenuLogoutTitle.setText(menuLink.text);
      this.binding.membersMenuLogoutLayout.setOnClickListener(new MembersMenuClickListener(this, viewListener, menuElement, position, 1));
    }

    public final MembersMenuLogoutBinding getBinding() {
      return this.binding;
    }
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Takes an unused marker and only delegates to the private constructor; the Companion field is
     * created through it.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Each call returns a new MenuLink with the localized log-out text from the app resources and
     * the logout type, so isForViewType accepts it; the other fields keep the values the
     * constructor gave them.
     */
    public final MenuLink generateMenuLink() {
      MenuLink menuLink = new MenuLink(null, null, null, null, null, null, null, null, null, 511, null);
      menuLink.text = AppDepComponent.getComponentDep().getResources().getString(StringResources.log_out);
      menuLink.type = LinkType.LINK_TYPE_LOGOUT;
      return menuLink;
    }
  }
}
