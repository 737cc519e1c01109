/*
 * Checked-change listener that forwards a switch toggle, with the button and its new state, to one
 * of the AltLoginViewHolder static handlers, which pass the change on to the members menu
 * provider.
 */
package app.membersmenu;

import android.widget.CompoundButton;

public final class SwitchCheckChangedListener implements CompoundButton.OnCheckedChangeListener {

    // 0 dispatches to the fingerprint switch handler, anything else to the passcode one.
    public final int listenerType;

    /**
     * The holder whose provider receives the change; it is set once and never replaced.
     */
    public final MembersMenuDelegate.AltLoginViewHolder holder;

    public SwitchCheckChangedListener(final MembersMenuDelegate.AltLoginViewHolder holder, final int listenerType) {
        this.listenerType = listenerType;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (listenerType) {
            case 0:
                MembersMenuDelegate.AltLoginViewHolder.onFingerprintCheckChanged(holder, buttonView, isChecked);
                return;
            default:
                MembersMenuDelegate.AltLoginViewHolder.onPasscodeCheckChanged(holder, buttonView, isChecked);
                return;
        }
    }
}
