package lib.page.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Helper class to return an object, error, or exception from a concurrent operation.
 */
public class ResultTask<T> {
  /**
   * Shared by every asynchronous ResultTask, so callables from different tasks may run in parallel
   * on pool threads.
   */
  public static Executor executor = Executors.newCachedThreadPool();

  public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
  public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
  public final Handler handler = new Handler(Looper.getMainLooper());

  /** Either a value or an exception. */
  @Nullable public volatile TaskResult<T> result = null;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ResultTask(Callable<TaskResult<T>> callable) {
    this(callable, false);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ResultTask(Callable<TaskResult<T>> callable, boolean runSynchronously) {
    if (runSynchronously) {
      try {
        setResult(callable.call());
      } catch (Throwable e) {
        setResult(new TaskResult<>(e));
      }
    } else {
      // The callable runs off the calling thread; its outcome reaches setResult through
      // FutureResultTask.done.
      executor.execute(new FutureResultTask(callable));
    }
  }

  /**
   * Throws if a non-null result is already stored, so each task delivers at most one outcome.
   */
  public final void setResult(@Nullable TaskResult<T> result) {
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }
    this.result = result;
    // Listeners are notified from the main looper, never from the thread that set the result.
    notifyOnMainThread();
  }

  /**
   * Add a listener that will be called when the async Callable completes. If a value is already
   * available, the listener is called right away.
   */
  public synchronized ResultTask<T> addSuccessListener(LottieListener<T> listener) {
    // Reads the volatile field once so the null check and getValue see the same result.
    TaskResult<T> localResult = result;
    if (localResult != null && localResult.getValue() != null) {
      // Runs on the caller's thread, not the main thread, when a value is already present.
      listener.onResult(localResult.getValue());
    }
    successListeners.add(listener);
    return this;
  }

  /**
   * Remove a previously-added success listener. It is safe to call this from within a listener
   * callback.
   */
  public synchronized ResultTask<T> removeSuccessListener(LottieListener<T> listener) {
    successListeners.remove(listener);
    return this;
  }

  /**
   * Add a listener that will be called when the async Callable throws an exception. If an
   * exception is already available, the listener is called right away.
   */
  public synchronized ResultTask<T> addFailureListener(LottieListener<Throwable> listener) {
    TaskResult<T> localResult = result;
    if (localResult != null && localResult.getException() != null) {
      listener.onResult(localResult.getException());
    }
    failureListeners.add(listener);
    return this;
  }

  /**
   * Remove a previously-added failure listener. It is safe to call this from within a listener
   * callback.
   */
  @SuppressWarnings("unused")
  public synchronized ResultTask<T> removeFailureListener(LottieListener<Throwable> listener) {
    failureListeners.remove(listener);
    return this;
  }

  public final void notifyOnMainThread() {
    handler.post(
        () -> {
          TaskResult<T> localResult = result;
          if (localResult == null) {
            return;
          }

          // A result with no value is routed to the failure listeners.
          if (localResult.getValue() != null) {
            notifySuccessListeners(localResult.getValue());
          } else {
            notifyFailureListeners(localResult.getException());
          }
        });
  }

  public final synchronized void notifySuccessListeners(T value) {
    // Copy so listeners may remove themselves while being notified.
    List<LottieListener<T>> listeners = new ArrayList<>(successListeners);
    for (LottieListener<T> l : listeners) {
      l.onResult(value);
    }
  }

  public final synchronized void notifyFailureListeners(Throwable e) {
    List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
    if (listeners.isEmpty()) {
      // Without a failure listener the error is only logged, not thrown.
      Logger.warning("Lottie encountered an error but no failure listener was added:", e);
      return;
    }

    for (LottieListener<Throwable> l : listeners) {
      l.onResult(e);
    }
  }

  public class FutureResultTask extends FutureTask<TaskResult<T>> {

    public FutureResultTask(Callable<TaskResult<T>> callable) {
      super(callable);
    }

    @Override
    public void done() {
      // A cancelled task never sets a result, so no listener is ever called.
      if (isCancelled()) {
        return;
      }

      try {
        // get() does not block because done() runs after completion. A callable's exception
        // arrives wrapped in ExecutionException, and that wrapper is what listeners receive.
        ResultTask.this.setResult(get());
      } catch (InterruptedException | ExecutionException e) {
        // Occurs if the task is interrupted or the callable failed.
        ResultTask.this.setResult(new TaskResult<>(e));
      }
    }
  }
}
