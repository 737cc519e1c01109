/*
 * An immutable regulatory row: a detail label that must not be null, and a value that may be null
 * or empty, in which case the adapter hides it.
 */
package casino.adapter;

import app.adapter.DisplayableItem;
import kotlin.jvm.internal.Intrinsics;

public final class RegulatoryItem implements DisplayableItem {
    private final String detail;
    private final String detailValue;

    public RegulatoryItem(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "detail");
        this.detail = str;
        this.detailValue = str2;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getDetailValue() {
        return this.detailValue;
    }

}
