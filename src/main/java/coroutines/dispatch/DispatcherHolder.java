/*
 * Picks two dispatchers at class load. dispatcher is the scheduler's main dispatcher when the
 * feature flag is on, otherwise FallbackDispatcher. fallbackDispatcher is the scheduler's default
 * one.
 */
package coroutines.dispatch;

import coroutines.scheduler.SchedulerDispatchers;

import java.util.Objects;

public final class DispatcherHolder {
  public static final CoroutineDispatcher dispatcher = FeatureFlags.mainDispatcherEnabled ? SchedulerDispatchers.main : FallbackDispatcher.INSTANCE;
  
  public static final CoroutineDispatcher fallbackDispatcher;
  
  static {
    Initializer initializer = Initializer.INSTANCE;
    // Class initialisation fails here if the main dispatcher is null.
    Objects.requireNonNull(SchedulerDispatchers.main);
    fallbackDispatcher = SchedulerDispatchers.defaultDispatcher;
  }
}
