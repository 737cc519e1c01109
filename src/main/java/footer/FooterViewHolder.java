/*
 * Holds a row's FooterBinding and a FooterView built over it on demand. The first bind, or the
 * first after recycling, creates the FooterView and runs onCreateView on the binding. Every bind
 * then passes the item's native footer and help links to onBind. Recycling drops the FooterView,
 * so the next bind builds a fresh one over the same binding.
 */
package footer;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterBinding;

import com.calbeza.component.feeds.HelpLinksDictionary;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    private final FooterBinding binding;
    private FooterView footerView;

    public FooterViewHolder(FooterBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final FooterBinding getBinding() {
        return binding;
    }

    public final void bind$component_release(FooterDisplayableItem footerDisplayableItem) {
        Intrinsics.checkNotNullParameter(footerDisplayableItem, "footerDisplayableItem");

        if (footerView == null) {
            FooterView footerView = new FooterView();
            footerView.onCreateView(binding);
            this.footerView = footerView;
        }

        NativeFooter nativeFooter = footerDisplayableItem.getNativeFooter();
        List<HelpLinksDictionary> helpLinksList = footerDisplayableItem.getHelpLinksList();
        // Reads the field into a local once for the null check and the call.
        final FooterView footerView = this.footerView;
        if (footerView != null) {
            footerView.onBind(nativeFooter, helpLinksList);
        }
    }

    public final void onViewRecycled$component_release() {
        if (footerView != null) {
            footerView = null;
        }
    }
}
