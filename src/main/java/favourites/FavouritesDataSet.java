/*
 * Builds the decoration items shown around the favourites list, and switches the page's
 * empty-state prompt and title views to match whether any favourites are stored. Each getDataSet
 * call reads the stored favourites through the page handler and shows either the add-to-favourites
 * prompt or the title. When favourites exist, it returns a title item followed by an optional
 * native footer. With none, it returns an empty list and runs the callback that refreshes the
 * prompt text.
 */
package favourites;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.FavouritesPageBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.feeds.HelpLinksDictionary;

import app.categories.CategoriesFragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;

import footer.FooterDisplayableItem;
import footer.NativeFooter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FavouritesDataSet implements DataSetProvider {
    private final FavouritesPageBinding binding;
    private final FavouritesPageHandler pageHandler;
    private final Function0<Unit> updateAddToFavouritesText;

    public FavouritesDataSet(
            FavouritesPageBinding binding, FavouritesPageHandler pageHandler, Function0<Unit> updateAddToFavouritesText) {
        this.binding = binding;
        this.pageHandler = pageHandler;
        this.updateAddToFavouritesText = updateAddToFavouritesText;
    }

    @Override
    public <T> List<DisplayableItem> getDataSet() {
        List<DisplayableItem> decorations = new ArrayList<>();
        View view = binding.addToFavouritesView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.addToFavouritesView");
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE, so the prompt shows only when
        // the list is empty.
        view.setVisibility(pageHandler.getFavouritesList().isEmpty() ? 0 : 8);
        View view2 = binding.favTitle;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.favTitle");
        // XOR with true negates the check, so the title is always shown in the opposite case to
        // the prompt.
        view2.setVisibility(pageHandler.getFavouritesList().isEmpty() ^ true ? 0 : 8);
        if (!pageHandler.getFavouritesList().isEmpty()) {
            decorations.add(new FavouritesTitleItem());
            // The footer is appended after the title only when the content provider reports one,
            // and it carries the favourites screen tag.
            if (AppDepComponent.getComponentDep().getContentProviderInterface().hasNativeFooter()) {
                NativeFooter footerJson = AppDepComponent.getComponentDep().getContentProviderInterface().getNativeFooter();
                Intrinsics.checkNotNullExpressionValue(footerJson, "getComponentDep().conten…derInterface.nativeFooter");
                List<HelpLinksDictionary> dictionaryElements = CategoriesFragment.Companion.helpLinksDictionaryElements();
                String tag = AnalyticsTags.Screens.FAVOURITES.getTag();
                decorations.add(new FooterDisplayableItem(footerJson, dictionaryElements, tag));
            }
        } else {
            // With no favourites, no items are returned, and the prompt text is refreshed through
            // the callback the caller supplied.
            this.updateAddToFavouritesText.invoke();
        }
        return decorations;
    }

    @Override
    public Bundle getParameters() {
        // No extra parameters are supplied; each call returns a new empty Bundle.
        return new Bundle();
    }
}
