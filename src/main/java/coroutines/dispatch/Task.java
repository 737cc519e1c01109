/*
 * A unit of work exposing a single run method.
 */
package coroutines.dispatch;

public interface Task {
  void run();
}
