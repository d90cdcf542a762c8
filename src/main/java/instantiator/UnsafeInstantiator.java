/*
 * Creates instances of one fixed class through Unsafe.allocateInstance, which skips every
 * constructor, so fields keep their default values.
 */
package instantiator;

import instantiation.ObjectInstantiator;

import org.objenesis.ObjenesisException;

import reflection.UnsafeHolder;

import sun.misc.Unsafe;

public final class UnsafeInstantiator implements ObjectInstantiator {
   public final Unsafe unsafe = UnsafeHolder.unsafe;
   public final Class type;

   public UnsafeInstantiator(Class type) {
      this.type = type;
   }

   @Override
   public final Object newInstance() {
      try {
         Unsafe unsafe = this.unsafe;
         Class type = this.type;
         // The cast checks the allocated object against the stored class; a failed allocation
         // surfaces as ObjenesisException.
         return type.cast(unsafe.allocateInstance(type));
      } catch (InstantiationException exception) {
         throw new ObjenesisException(exception);
      }
   }
}
