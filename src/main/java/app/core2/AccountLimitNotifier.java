/*
 * Implements the account-limits poll handler by forwarding completed and seen id arrays to two
 * notification feeds as request messages, and reports that shutdown is required.
 */
package app.core2;

import app.accountlimits.AccountLimitsPollHandler;
import app.galteria.AccountLimitNotificationFeed;
import app.galteria.AccountLimitNotificationSeenFeed;

import java.util.Arrays;

/**
 * App account limits poll handler and messaging.
 */
public final class AccountLimitNotifier extends AccountLimitsPollHandler {
    @Override
    public boolean isShutdownRequired() { return true; }

    @Override
    public void sendAccountLimitComplete(int[] ubiids) {
        // The feed gets a copy, so the caller may reuse its array afterwards; a null array throws
        // NullPointerException here, at ubiids.length.
        AccountLimitNotificationFeed.INSTANCE.sendRequestMessage(Arrays.copyOf(ubiids, ubiids.length));
    }

    @Override
    public void sendAccountLimitSeen(int[] ubiids) {
        AccountLimitNotificationSeenFeed.INSTANCE.sendRequestMessage(Arrays.copyOf(ubiids, ubiids.length));
    }
}
