/*
 * Represents a named class type given in internal form and converts it into a type token. The
 * inherited list read by W decides the result: when it holds type arguments, d0 builds a
 * parameterized token; otherwise it builds a raw one. Equality and hashing depend only on the
 * internal name.
 */
package typepool;

import java.util.ArrayList;

public final class ClassTypeToken extends com.google.android.exoplayer2.d_2 {
   public final String internalName;

   public ClassTypeToken(String internalName) {
      // Passes 8 to the superclass constructor.
      super(8);
      this.internalName = internalName;
   }

   @Override
   public final String Q() {
      // Turns internal names into binary names, for example java/util/Map$Entry becomes
      // java.util.Map$Entry.
      return this.internalName.replace('/', '.');
   }

   @Override
   public final boolean W() {
      // Assumes the inherited field holds an ArrayList; any other type makes this cast throw.
      return !((ArrayList)this.b_2).isEmpty();
   }

   @Override
   public final TypeToken d0() {
      if (this.W()) {
         ArrayList typeArguments = (ArrayList)this.b_2;
         String name = this.Q();
         // Hands over the inherited list itself, so later changes to it show in the token.
         ParameterizedTypeToken parameterized = new ParameterizedTypeToken(name, typeArguments);
         return parameterized;
      } else {
         String name = this.Q();
         RawTypeToken raw = new RawTypeToken(name);
         return raw;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         Class otherClass = other.getClass();
         Class ownClass = ClassTypeToken.class;
         // Compares exact classes, so a subclass instance is never equal.
         if (ownClass != otherClass) {
            return false;
         } else {
            String otherName = ((ClassTypeToken)other).internalName;
            return this.internalName.equals(otherName);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes in the class hash so that an equal name in another token type usually hashes
      // differently.
      return this.internalName.hashCode() + ClassTypeToken.class.hashCode() * 31;
   }
}
