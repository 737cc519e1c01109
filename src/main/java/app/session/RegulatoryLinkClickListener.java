/*
 * Routes a link click to one of two static handlers on RegulatoryHeaderFragment, chosen by an int
 * code: 0 opens the gambling authority link, and every other value opens the responsible gambling
 * link.
 */
package app.session;

import android.view.View;

public final class RegulatoryLinkClickListener implements View.OnClickListener {
    public final RegulatoryHeaderFragment fragment;
    public final int clickTarget;

    public RegulatoryLinkClickListener(RegulatoryHeaderFragment regulatoryHeaderFragment, int clickTarget) {
        this.clickTarget = clickTarget;
        this.fragment = regulatoryHeaderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickTarget) {
            case 0:
                RegulatoryHeaderFragment.onGamblingAuthorityClick(this.fragment, view);
                return;
            default:
                RegulatoryHeaderFragment.onResponsibleGamblingClick(this.fragment, view);
                return;
        }
    }
}
