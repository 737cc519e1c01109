/*
 * Contract for an offers tab. It fetches data, takes part in the shutdown and reinitialise cycle
 * from ShutdownHandler, exposes tab info, claim action data and an available count, and inserts or
 * updates displayable dictionary items.
 */
package offers;

import app.adapter.DisplayableItem;

import app.navigation.ItemCompletionCallback;

import app.navigation.ShutdownHandler;

import java.util.ArrayList;
import java.util.List;

public interface OffersTab extends ShutdownHandler {

    void fetchData();

    /**
     * Re-declared from ShutdownHandler with the same signature.
     */
    @Override
    boolean isShutdownRequired();

    @Override
    void shutdown();

    @Override
    void shutdownProcess();

    @Override
    void reInitialise();

    OffersTabInfo getMyOffersTabData();

    RequestedDictionaryHolder getMyOffersTabClaimActionData();

    int getMyOffersTabAvailableCount();

    void setMyOffersTabAvailableCount(int availableCount);

    boolean shouldShowMyOffersCancelDialog(DisplayableItem item);

    String getFormattedAmount(double amount);

    boolean isValidItem(DisplayableItem item);

    int updateDictionary(List<DisplayableItem> dataItems, OffersTabInfo tabInfo, ItemCompletionCallback callback);

    void addDictionaryAtPosition(ArrayList<DisplayableItem> targetList, int index, DisplayableItem newDictionary);

    /**
     * Overload of the list version that targets a tab's data instead of a plain list.
     */
    void addDictionaryAtPosition(OffersTabInfo tab, int index, DisplayableItem newDictionary);
}
