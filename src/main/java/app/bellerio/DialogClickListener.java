/*
 * Routes a click on the bonus dialog to the fragment's close handler or its positive handler,
 * according to the type number given when the listener is created.
 */
package app.bellerio;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    // 0 handles the close icon, any other value the positive button.
    public final int type;
    public final BelleRioFragment fragment;

    public DialogClickListener(BelleRioFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BelleRioFragment.handleCloseClick(this.fragment, view);
                break;
            default:
                BelleRioFragment.handlePositiveClick(this.fragment, view);
                break;
        }
    }
}
