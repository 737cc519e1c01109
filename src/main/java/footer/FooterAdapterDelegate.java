/*
 * Adapter delegate for footer rows. It claims positions holding a FooterDisplayableItem, inflates
 * a FooterBinding into a FooterViewHolder, and on bind hands the item to the holder and remembers
 * its page name. When a footer view is attached, it tags an analytics event named by that page
 * name plus the footer tag. On recycling, the holder drops its footer view.
 */
package footer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

import app.ui.binding.FooterBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FooterAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    /**
     * One field shared by every footer holder this delegate serves, so an attach uses the page
     * name from the most recent bind.
     */
    private String pageName;

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // position must be a valid index into items, or get throws.
        return items.get(position) instanceof FooterDisplayableItem;
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items,
                                 ItemClickListener itemClickListener,
                                 Bundle bundle, DataSetProvider dataSetProvider,
                                 int position, RecyclerView.ViewHolder holder,
                                 List<? extends Object> payloads) {
        android.support.v4.media.Outlines.checkBindParameters(items, "items", holder, "holder", payloads, "payloads");
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        FooterDisplayableItem item = (FooterDisplayableItem) items.get(position);
        pageName = item.getPageName();
        viewHolder.bind$component_release(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // false because RecyclerView attaches the row view itself, so it must not be added to
        // parent here.
        FooterBinding bind = FooterBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new FooterViewHolder(bind);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        AppDepComponent.AnalyticsInterface analyticsHandler = AppDepComponent.getComponentDep().getAnalyticsHandler();
        // Attaching before any bind leaves pageName null and throws
        // UninitializedPropertyAccessException, the same error as an unset Kotlin lateinit
        // property.
        if (pageName != null) {
            analyticsHandler.tagEvent(pageName + AnalyticsTags.Events.FOOTER.getTag());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pageName");
            throw null;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewRecycled(viewHolder);
        ((FooterViewHolder) viewHolder).onViewRecycled$component_release();
    }
}
