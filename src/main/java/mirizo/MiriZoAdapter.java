package mirizo;

import app.adapter.DisplayAdapter;
import app.mirizo.MiriZoDataSource;
import app.mirizo.PromoPodDelegate;

import com.calbeza.component.adapter_framework.ViewHolderType;

/**
 * Adapter of the promo header carousel. It reports the promo pods many times over, so the row
 * scrolls on without end; PromoPodDelegate folds each position back onto the real pod.
 */
public final class MiriZoAdapter extends DisplayAdapter {
    private static final int REPEATED_ITEM_COUNT = 1000000;

    public MiriZoAdapter(MiriZoDataSource dataSource) {
        super(dataSource, null);
        getDelegatesManager().addDelegate(ViewHolderType.PROMO_HEADER, new PromoPodDelegate());
    }

    /**
     * With no pods there is nothing to repeat, and positions would be taken modulo zero.
     */
    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : REPEATED_ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % getRealItemCount());
    }

    public int getRealItemCount() {
        return super.getItemCount();
    }
}
