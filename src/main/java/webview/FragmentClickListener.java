/*
 * Forwards a view click to a static callback on CasinoInAppOffersWebViewFragment, passing the
 * stored fragment and the clicked view. The action number fixed at construction chooses which
 * callback runs.
 */
package webview;

import android.view.View;

import com.calbeza.component.components.webviews.inappbrowser.CasinoInAppOffersWebViewFragment;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which fragment callback handles the click
    public final int action;
    public final CasinoInAppOffersWebViewFragment fragment;

    public FragmentClickListener(CasinoInAppOffersWebViewFragment casinoInAppOffersWebViewFragment, int action) {
        this.action = action;
        this.fragment = casinoInAppOffersWebViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedAction = this.action;
        CasinoInAppOffersWebViewFragment casinoInAppOffersWebViewFragment = this.fragment;
        // Only action 0 reaches onCloseClicked. Any other value, negative ones included, goes to
        // onBackClicked.
        switch (selectedAction) {
            case 0:
                CasinoInAppOffersWebViewFragment.onCloseClicked(casinoInAppOffersWebViewFragment, view);
                return;
            default:
                CasinoInAppOffersWebViewFragment.onBackClicked(casinoInAppOffersWebViewFragment, view);
                return;
        }
    }
}
