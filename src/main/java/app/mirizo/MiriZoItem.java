package app.mirizo;

import java.util.List;

import app.adapter.DisplayableItem;

/**
 * The featured page's promotions header row: the promo pods that MiriZoRowDelegate shows in the
 * promo carousel.
 */
public final class MiriZoItem implements DisplayableItem {
    private final List<PromoPod> promotionsPagePodList;

    public MiriZoItem(List<PromoPod> promotionsPagePodList) {
        this.promotionsPagePodList = promotionsPagePodList;
    }

    public final List<PromoPod> getPromotionsPagePodList() {
        return promotionsPagePodList;
    }
}
