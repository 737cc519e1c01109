/*
 * Exposes an array of plugins, a parent provider and the type the plugins target; providers can
 * chain through their parents.
 */
package app.plugin;

import app.events.Plugin;

public interface PluginProvider {
    Plugin[] getPlugins();
    PluginProvider getParent();
    Class<?> getTargetType();
}
