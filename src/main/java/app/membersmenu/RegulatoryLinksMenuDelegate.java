/*
 * Adapter delegate for the regulatory links of the members menu; it claims a MenuLink whose source
 * is the members regulatory links source or whose position is the regulatory position. Each
 * RegulatoryLinkViewHolder binds one link in three steps. It picks the cell's gravity from the
 * link's place in the list, loads the icon from the CDN base URL joined to the icon path, and sets
 * a click listener on the cell. onBindViewHolder passes the list size along so the holder can tell
 * the first and last cells apart. The click handler sends the item, its position and the clicked
 * view's id to the ItemClickListener.
 */
package app.membersmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.config.MenuLink;
import app.device2.ImageCallbacks;
import app.navigation.ImageLoader;
import app.ui.binding.MembersMenuRegulatoryLinksItemBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.enums.LinkPosition;
import com.calbeza.component.enums.LinkSource;
import com.calbeza.component.utilities.ImageType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegulatoryLinksMenuDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {

    /**
     * Either condition is enough, so a link from another source still matches when its position is
     * regulatory; an item that is not a MenuLink gives false.
     */
    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
      Intrinsics.checkNotNullParameter((Object) items, "items");
      DisplayableItem item = items.get(position);
      MenuLink menuLink = item instanceof MenuLink ? (MenuLink) item : null;
      return menuLink != null &&
          (menuLink.source == LinkSource.LINK_SOURCE_MEMBERS_REGULATORY_LINKS ||
          menuLink.position == LinkPosition.LINK_POSITION_REGULATORY);
    }

    /**
     * Passes the size of the whole items list, so if that list holds other kinds of items too, the
     * last cell means the last in that list. Bundle, data-set provider and payloads are unused.
     */
    @Override
    public void onBindViewHolder(
        List<? extends DisplayableItem> items, ItemClickListener viewListener, Bundle bundle,
        DataSetProvider dataSetProvider, int i,
        RecyclerView.ViewHolder viewHolder, List<? extends Object> payloads) {
      Intrinsics.checkNotNullParameter((Object) items, "items");
      Intrinsics.checkNotNullParameter((Object) viewHolder, "holder");
      Intrinsics.checkNotNullParameter((Object) payloads, "payloads");
      ((RegulatoryLinkViewHolder) viewHolder).bind(items.get(i), viewListener, i, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
      MembersMenuRegulatoryLinksItemBinding inflate = MembersMenuRegulatoryLinksItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
      Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new RegulatoryLinkViewHolder(inflate);
    }

    /**
     * Asks the client constants provider for the CDN base URL on every call, and bind calls it
     * once per bind.
     */
    private final String getCdnUrl() {
      String cdnUrl = AppDepComponent.getComponentDep().getOrchestratorInterface().getClientConstantsProviderInterface().getCdnUrl();
      Intrinsics.checkNotNullExpressionValue(cdnUrl, "getComponentDep().orches\u2026sProviderInterface.cdnUrl");
      return cdnUrl;
    }

  /**
   * Inner class, so bind can reach the enclosing delegate's getCdnUrl.
   */
  public final class RegulatoryLinkViewHolder extends RecyclerView.ViewHolder {
      private final MembersMenuRegulatoryLinksItemBinding binding;

      public RegulatoryLinkViewHolder(MembersMenuRegulatoryLinksItemBinding membersMenuRegulatoryLinksItemBinding) {
        super(membersMenuRegulatoryLinksItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(RegulatoryLinksMenuDelegate.this, "this$0");
        Intrinsics.checkNotNullParameter((Object) membersMenuRegulatoryLinksItemBinding, "binding");
        this.binding = membersMenuRegulatoryLinksItemBinding;
      }

      /**
       * Puts the row root view's id in the Bundle under BUNDLE_KEY_VIEW_ID; a null listener makes
       * the click do nothing, and the View argument is ignored.
       */
      private static final void bind$lambda_2$lambda_1(RegulatoryLinkViewHolder regulatoryLinkViewHolder, ItemClickListener itemClickListener, DisplayableItem displayableItem, int i, View view) {
        Intrinsics.checkNotNullParameter(regulatoryLinkViewHolder, "this$0");
        Intrinsics.checkNotNullParameter((Object) displayableItem, "$menuElement");
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_VIEW_ID", regulatoryLinkViewHolder.itemView.getId());
        if (itemClickListener != null) {
          itemClickListener.onItemClick(displayableItem, i, bundle);
        }
      }

      /**
       * Public static entry that lets code outside the holder run the private click handler.
       */
      public static void handleItemClick(RegulatoryLinkViewHolder regulatoryLinkViewHolder, ItemClickListener itemClickListener, DisplayableItem displayableItem, int i, View view) {
        bind$lambda_2$lambda_1(regulatoryLinkViewHolder, itemClickListener, displayableItem, i, view);
      }

      /**
       * position and size must come from the same list, because size is only compared with
       * position to find the last cell.
       */
      public final void bind(DisplayableItem menuElement, ItemClickListener viewListener, int position, int size) {
        Intrinsics.checkNotNullParameter(menuElement, "menuElement");
        MembersMenuRegulatoryLinksItemBinding membersMenuRegulatoryLinksItemBinding = this.binding;
        RegulatoryLinksMenuDelegate membersMenuListRegulatoryLinksViewHolder = RegulatoryLinksMenuDelegate.this;
        // With size 3, position 0 gets 8388611, position 2 gets 8388613 and position 1 gets 17;
        // with size 1 the only cell takes the first value, since position 0 is tested first.
        membersMenuRegulatoryLinksItemBinding.membersMenuRegulatoryLinkCellLayout.setGravity(position == 0 ? 8388611 : position == size - 1 ? 8388613 : 17);
        MenuLink menuLink = (MenuLink) menuElement;
        ImageView imageView = membersMenuRegulatoryLinksItemBinding.membersMenuRegulatoryLinkCellIcon;
        // The image provider and CDN URL are fetched again on each bind; the image callback is
        // tagged with the members menu fragment's tag and the regulatory image type.
        ImageLoader imageProviderInterface = AppDepComponent.getComponentDep().getImageProviderInterface();
        String cdnUrl = membersMenuListRegulatoryLinksViewHolder.getCdnUrl();
        String str = menuLink.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "it");
        // No separator is added between base and path, so any slash between them must already be
        // in one of the two strings.
        imageProviderInterface.loadImage(cdnUrl + str, imageView, ImageCallbacks.Companion.imageCallback(MembersMenuFragment.Companion.getTAG(), ImageType.REGULATORY));
        // Replaces the listener from any earlier bind of this recycled holder, so a click reports
        // the current position.
        membersMenuRegulatoryLinksItemBinding.membersMenuRegulatoryLinkCellLayout.setOnClickListener(new MembersMenuClickListener(this, viewListener, menuElement, position, 2));
      }

      public final MembersMenuRegulatoryLinksItemBinding getBinding() {
        return this.binding;
      }
  }
}
