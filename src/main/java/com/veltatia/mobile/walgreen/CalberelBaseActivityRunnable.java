package com.veltatia.mobile.walgreen;

/**
 * Whatever thread posts or runs this receives the exception thrown from run.
 */
final class CalberelBaseActivityRunnable implements Runnable {
  @Override
  public final void run() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
