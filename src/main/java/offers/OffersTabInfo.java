/*
 * Shared contract for offers tab data: parcelable displayable items with a readable, settable
 * empty-case text and link, and item removal.
 */
package offers;

import android.os.Parcelable;

import app.adapter.DisplayableItem;
import app.config.MenuLink;

public interface OffersTabInfo extends DisplayableItem, Parcelable {
    MenuLink getNoOffersLink();

    String getNoOffersText();

    void removeDictionary(DisplayableItem displayableItem);

    void setNoOffersLink(MenuLink menuLink);

    void setNoOffersText(String str);
}
