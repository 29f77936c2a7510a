package com.teamdev.jxbrowser.gecko.xpcom;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs code on the one thread that may call XPCOM.
 */
public final class XPCOM {
  private static volatile Thread thread;
  private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
    thread = new Thread(runnable, "XPCOM");
    thread.setDaemon(true);
    return thread;
  });

  /**
   * Runs the runnable on the XPCOM thread and waits; what it throws is rethrown as it is.
   */
  public static void invokeAndWait(Runnable runnable) {
    if (Thread.currentThread() == thread) {
      runnable.run();
      return;
    }
    try {
      executor.submit(runnable).get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw (RuntimeException) cause;
    }
  }
}
