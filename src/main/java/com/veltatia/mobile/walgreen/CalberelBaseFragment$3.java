/*
 * A stateless Runnable whose final run method reads no fields or arguments.
 */
package com.veltatia.mobile.walgreen;

final class CalberelBaseFragment$3 implements Runnable
{
  @Override
  public final void run()
  {
    throw null;
  }
}
