/*
 * Resumes a coroutine continuation with a value. A DispatchedContinuation goes to its dispatcher
 * when one is needed, is queued on the thread's running unconfined event loop, or otherwise runs
 * inline under that loop's use count. On the inline path, a context job that is no longer active
 * makes it fail with the job's cancellation exception. Any other continuation is resumed directly.
 */
package coroutines.dispatch;

import app.coroutine.CoroutineContinuation;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

import symbol.NamedSymbol;

public final class DispatchedResume {
  public static final NamedSymbol UNDEFINED = new NamedSymbol("UNDEFINED");
  
  // Resumes through the dispatcher when it needs to dispatch, otherwise runs the continuation on the current event loop.
  public static final <T> void resumeCancellableWith(CoroutineContinuation<? super T> continuation, T value) {
    if (continuation instanceof DispatchedContinuation) {
      DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
      if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
        // The value and mode are stored on the continuation because the continuation itself is
        // what the dispatcher receives and later runs.
        dispatchedContinuation.result = value;
        dispatchedContinuation.resumeMode = 1;
        dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
      } else {
        ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
        EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
        // When an unconfined loop is already running on this thread, the continuation is queued
        // instead of being resumed inside the running loop.
        if (eventLoop.isUnconfinedLoopActive()) {
          dispatchedContinuation.result = value;
          dispatchedContinuation.resumeMode = 1;
          eventLoop.dispatchUnconfined(dispatchedContinuation);
        } else {
          // The use count marks the loop as busy while this thread resumes inline; every exit path
          // decrements it once, here or on the fatal path.
          eventLoop.incrementUseCount(true);
          try {
            JobHandle job = dispatchedContinuation.getContext().get(JobHandle.KEY);
            boolean resumed;
            if (job != null && !job.isActive()) {
              dispatchedContinuation.resumeWith(ResultKt.createFailure(job.getCancellationException()));
              resumed = true;
            } else {
              resumed = false;
            } 
            if (!resumed) {
              CoroutineContext context = dispatchedContinuation.getContext();
              // The coroutine's thread context is installed for the resume and restored in
              // finally, even when the resume throws.
              Object oldState = ThreadContextKt.updateThreadContext(context, dispatchedContinuation.countOrElement);
              try {
                dispatchedContinuation.delegate.resumeWith(value);
              } finally {
                ThreadContextKt.restoreThreadContext(context, oldState);
              } 
            } 
            // Drains the unconfined events queued during the resume until processUnconfinedEvent
            // reports there are none left.
            do {
            
            } while (eventLoop.processUnconfinedEvent());
          } catch (Throwable exception) {
            try {
              // If reporting the exception itself throws, the use count is released before
              // rethrowing so it stays balanced.
              dispatchedContinuation.dispatchException(exception, null);
            } catch (Throwable fatalException) {
              eventLoop.decrementUseCount(true);
              throw fatalException;
            } 
          } 
          eventLoop.decrementUseCount(true);
        } 
      } 
    } else {
      continuation.resumeWith(value);
    } 
  }
}
