/*
 * Wraps a list of push message plugins. The list is cast unchecked and kept by reference, so the
 * getter returns the caller's own list.
 */
package app.push;

import androidx.annotation.NonNull;

import java.util.List;

import bonus.push.PushMessagePlugin;

public final class PluginHolder {
    @NonNull
    private final List<PushMessagePlugin> plugins;

    public PluginHolder(@NonNull List<? extends PushMessagePlugin> plugins) {
        this.plugins = (List<PushMessagePlugin>)plugins;
    }

    @NonNull
    public final List<PushMessagePlugin> getPlugins() {
        return this.plugins;
    }
}
