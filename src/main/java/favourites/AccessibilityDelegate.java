/*
 * Adjusts the collection info that a RecyclerView reports to accessibility services, so the column
 * count announced for the list never exceeds the number of child views currently attached. The
 * default RecyclerView delegate runs first, and its collection info is then rebuilt from the
 * values it set.
 */
package favourites;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    private final RecyclerView recyclerView;

    public AccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(info, "info");
        super.onInitializeAccessibilityNodeInfo(host, info);
        AccessibilityNodeInfoCompat.CollectionInfoCompat collectionInfoCompat = null;
        // When the default delegate set no collection info, the node is left unchanged.
        collectionInfoCompat = info.getCollectionInfo();
        if (collectionInfoCompat != null) {
            RecyclerView recyclerView = this.recyclerView;
            // Reports no more columns than there are children in the list.
            int colCount = recyclerView.getChildCount() > collectionInfoCompat.getColumnCount()
                    ? collectionInfoCompat.getColumnCount() : recyclerView.getChildCount();
            // Row count, hierarchy flag and selection mode are copied through and only the column
            // count changes: 3 attached children with 4 reported columns gives 3.
            info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(collectionInfoCompat.getRowCount(), colCount,
                    collectionInfoCompat.isHierarchical(),
                    collectionInfoCompat.getSelectionMode()));
        }
    }
}
