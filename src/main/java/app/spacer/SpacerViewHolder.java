/*
 * Holds a spacer row's view and resizes it on bind by writing the item's height into the layout
 * params the view already has.
 */
package app.spacer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void bind(SpacerItem spacerDisplayableItem) {
        Intrinsics.checkNotNullParameter(spacerDisplayableItem, "spacerDisplayableItem");
        // A height of -1 keeps the inflated layout's own height.
        if (spacerDisplayableItem.getHeight() != -1) {
            // These params came from inflating against the parent, so they exist here.
            // setLayoutParams is called again so the view asks for a new layout.
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            layoutParams.height = spacerDisplayableItem.getHeight();
            this.itemView.setLayoutParams(layoutParams);
        }
    }

    public final void onViewRecycled() {
    }
}
