/*
 * Data contract for the members menu adapters: the items to show, a parameters Bundle, and the
 * unread-message and available-offer counts.
 */
package app.membersmenu;

import android.os.Bundle;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;

import java.util.List;

/**
 * Data source for the members menu lists.
 */
public interface MembersMenuDataSource extends DataSetProvider {
    @Override
    Bundle getParameters();

    int getUnreadMessageCount();

    int getMyOffersAvailableCount();

    @Override
    <T> List<DisplayableItem> getDataSet();
}
