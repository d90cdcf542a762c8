/*
 * A Runnable with no fields, whose final run method takes no input.
 */
package com.veltatia.mobile.walgreen;

final class CalberelBaseActivity$1 implements Runnable
{
  @Override
  public final void run()
  {
    throw null;
  }
}
