/*
 * Lazily builds one OkHttpClient and caches it, using double-checked locking on the volatile
 * instance field so concurrent callers share a single client.
 */
package provider;

import app.misc.ClientOptions;

import okhttp3.OkHttpClient;

public final class DoubleCheckProvider implements Provider2 {
   public static final Object UNINITIALIZED = new Object();
   /**
    * Cleared once the client is built, so whatever it refers to can be collected afterwards.
    */
   public volatile ClientOptions delegate;
   public volatile Object instance;

   @Override
   public final Object get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      // The first check runs without the lock, so callers after initialisation only pay for one
      // volatile read.
      if (result == uninitialized) {
         synchronized (this) {
            result = this.instance;
            // The value is read again under the lock because another thread may have stored the
            // client between the two checks.
            if (result == uninitialized) {
               // fails if the delegate was already released
               this.delegate.getClass();
               result = new OkHttpClient();
               Object current = this.instance;
               // Guards against a nested get on this provider having stored a different object
               // during creation.
               if (current != uninitialized && current != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + current + " & " + result + ". This is likely due to a circular dependency.");
               }
               this.instance = result;
               this.delegate = null;
            }
         }
      }

      return result;
   }
}
