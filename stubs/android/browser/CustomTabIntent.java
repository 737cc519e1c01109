package browser;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for androidx.browser's CustomTabsIntent, whose constructor is not public: the callers
 * build the Custom Tabs ACTION_VIEW intent themselves and keep it here until a URL is launched.
 */
public final class CustomTabIntent {

    public final Intent intent;

    public CustomTabIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
    }
}
