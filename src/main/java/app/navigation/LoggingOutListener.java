/*
 * Single callback telling a waiting logout flow that it may proceed.
 */
package app.navigation;

public interface LoggingOutListener {
  public void loggingOutFlowCanProceed();
}
