/*
 * Singleton helpers that format an amount with the app's currency formatter and build the win/loss
 * header from a string resource.
 */
package app.alrador;

import com.calbeza.component.AppDepComponent;

import java.util.Arrays;
import java.util.Locale;

import app.resources2.StringResources;

public final class AuthenticationMethodsFeed {
    public static final AuthenticationMethodsFeed INSTANCE = new AuthenticationMethodsFeed();

    private static final String SPACE = " ";

    private AuthenticationMethodsFeed() {}

    public String formatAmount(Number amount) {
        return AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(amount);
    }

    public String formatWinLossHeader(String sessionStartTime, String sessionStartDate, String timeZoneIdentifier) {
        String format = AppDepComponent.getComponentDep().getAppContext().getString(StringResources.rc_win_loss_since);
        // The date fills the first placeholder, and time plus zone fills the second. For example,
        // "14:05" and "UTC" give "14:05 UTC". Locale.US fixes the formatting conventions.
        String str = String.format(Locale.US, format, Arrays.copyOf(new Object[]{sessionStartDate, sessionStartTime + SPACE + timeZoneIdentifier}, 2));
        return str;
    }
}
