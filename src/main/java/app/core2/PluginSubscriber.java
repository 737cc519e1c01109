/*
 * Passes each topic from the registry's subscriber callback to the bridge's package-private
 * subscribe method.
 */
package app.core2;

import app.bratadex.PluginRegistry;

public final class PluginSubscriber implements PluginRegistry.TopicSubscriber {
    private final BratadexBridge bridge;

    public PluginSubscriber(BratadexBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void subscribeTo(String topic) {
        bridge.subscribe(topic);
    }
}
