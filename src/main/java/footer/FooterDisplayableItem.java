/*
 * Immutable list item holding a native footer, an optional help link list and a page name. The
 * shorter constructors fill in defaults through the mask constructor. That constructor nulls the
 * help links when bit 2 is set and uses an empty page name when bit 4 is set.
 */
package footer;

import app.adapter.DisplayableItem;

import com.calbeza.component.feeds.HelpLinksDictionary;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FooterDisplayableItem implements DisplayableItem {
    private final NativeFooter nativeFooter;

    private final List<HelpLinksDictionary> helpLinksList;

    private final String pageName;

    public FooterDisplayableItem(NativeFooter nativeFooter) {
        // Mask 6 is 2 plus 4, so both help links and page name take their defaults.
        this(nativeFooter, null, null, 6, null);
    }

    public FooterDisplayableItem(NativeFooter nativeFooter,
                                 List<HelpLinksDictionary> helpLinksList) {
        // Mask 4 defaults only the page name and keeps the given help links.
        this(nativeFooter, helpLinksList, null, 4, null);
    }

    public FooterDisplayableItem(NativeFooter nativeFooter,
                                 List<HelpLinksDictionary> helpLinksList,
                                 String pageName) {
        Intrinsics.checkNotNullParameter(nativeFooter, "nativeFooter");
        // pageName may not be null, while helpLinksList may.
        Intrinsics.checkNotNullParameter(pageName, "pageName");

        this.nativeFooter = nativeFooter;
        this.helpLinksList = helpLinksList;
        this.pageName = pageName;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public FooterDisplayableItem(NativeFooter nativeFooter,
                                 List<HelpLinksDictionary> helpLinksList,
                                 String pageName, int mask, DefaultConstructorMarker marker) {
        this(nativeFooter, (mask & 2) != 0 ? null : helpLinksList, (mask & 4) != 0 ? "" : pageName);
    }

    public final List<HelpLinksDictionary> getHelpLinksList() {
        return helpLinksList;
    }

    public final NativeFooter getNativeFooter() {
        return nativeFooter;
    }

    public final String getPageName() {
        return pageName;
    }
}
