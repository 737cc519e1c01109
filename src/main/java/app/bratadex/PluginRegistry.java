package app.bratadex;

import app.navigation.TopicSubscription;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handle the plugin subscribe to topic mechanic.
 */
final public class PluginRegistry {

    // region Fields
    private final ArrayList<TopicSubscription> pluginList = new ArrayList<>();
    // endregion

    // region Functions

    /**
     * Are all currently registered plugins subscribed to their topics?
     *
     * @return boolean of all plugin subscription state
     */
    public final boolean allPluginsSubscribed() {
        for(TopicSubscription plugin: pluginList ){
            if(!plugin.isSubscribed())
                return false;
        }
        return true;
    }

    /**
     * Dispatch command response to all registered plugins.
     */
    public final void dispatchDataToPlugins(final CommandResponse commandResponse) {
        // A null response is ignored. Otherwise every plugin is handed it and does its own topic
        // matching.
        if (commandResponse != null) {
            for (TopicSubscription p : pluginList) {
                p.dispatchOnTopicMatch(commandResponse);
            }
        }
    }

    /**
     * Subscriber state is reset for all currently registered plugins.
     */
    public final void resetPluginSubscriberStatus() {
        // Only the flags are reset; retry times and last attempt times keep their values.
        for (TopicSubscription p : pluginList) {
            if (p.isSubscribed()) {
                p.setSubscribed(false);
            }
        }
    }

    /**
     * Flag the subscription state of the plugins on the given topic as subscribed
     */
    public final void setPluginSubscribedStatus(final String topic) {
        for (TopicSubscription p : pluginList) {
            if (Objects.equals(p.getTopic(), topic)) {
                if (!p.isSubscribed()) {
                    p.setSubscribed(true);
                }
            }
        }
    }

    /**
     * Register a plugin
     */
    public final void subscribe(final TopicSubscription plugin) {
        // Duplicates are allowed, and unsubscribe removes only the first equal entry.
        pluginList.add(plugin);
    }

    /**
     * Subscribe each unsubscribed plugin to its registered topic.
     * <p>
     * A plugin retries subscription after a retry time that doubles on every attempt,
     * up to its MAX_RETRY_TIME.
     */
    public final void subscribeToPluginList(final TopicSubscriber subscriber) {
        for (TopicSubscription p : pluginList) {

            if (p.isSubscribed()) {
                continue;
            }

            // plugin subscription time is now
            final long currentTimeMillis = System.currentTimeMillis();
            // exponential back off algorithm
            if ((currentTimeMillis - p.getLastSubscribeAttempt()) > p.getCurrentRetryTime()) {
                long t = p.getCurrentRetryTime() * 2; // next try should wait exponentially longer

                if (t > p.getMAX_RETRY_TIME()) {
                    t = p.getMAX_RETRY_TIME();
                }

                p.setCurrentRetryTime(t);
                p.setLastSubscribeAttempt(currentTimeMillis);

                // subscribeTo must not register or unregister plugins, because the list is being
                // iterated.
                subscriber.subscribeTo(p.getTopic());
            }
        }
    }

    /**
     * Unsubscribe plugin from Bratadex
     */
    public final void unsubscribe(final TopicSubscription plugin) {
        pluginList.remove(plugin);
    }

    // endregion

    // region Interfaces

    public interface TopicSubscriber {
        void subscribeTo(String topic);
    }

    // endregion

}
