/*
 * Holds a method's description from a type pool: modifiers, name, descriptor, generic signature,
 * exception names, annotation maps, parameters and a default value. The constructor resolves the
 * generic signature at once into a resolution object, falling back to raw or malformed
 * resolutions. Every other value is stored as given. equals and hashCode cover every field, so two
 * tokens built from the same input are equal.
 */
package typepool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import net.bytebuddy.pool.TypePool$Default$LazyTypeDescription$GenericTypeToken$Resolution$Malformed;
import net.bytebuddy.pool.TypePool$Default$LazyTypeDescription$GenericTypeToken$Resolution$Raw;

import util.JsonHelper;

public final class LazyTypeToken {
   public final int modifiers;
   public final String name;
   public final String descriptor;
   public final String genericSignature;
   /**
    * Holds one of three results: the raw resolution, the malformed resolution, or a
    * MethodSignatureResolution holding the parsed parts.
    */
   public final IsitetvCallback signatureResolution;
   public final String[] exceptionNames;
   public final HashMap typeVariableAnnotations;
   public final HashMap typeVariableBoundAnnotations;
   public final HashMap returnTypeAnnotations;
   public final HashMap parameterTypeAnnotations;
   public final HashMap exceptionTypeAnnotations;
   public final HashMap receiverTypeAnnotations;
   public final ArrayList annotations;
   public final HashMap parameterAnnotations;
   public final ArrayList parameters;
   public final net.bytebuddy.description.annotation.o_2 defaultValue;

   /**
    * Example: modifiers 0x20001 are stored as 0x1, so two tokens that differ only in that flag
    * compare equal on modifiers.
    */
   public LazyTypeToken(String name, int modifiers, String descriptor, String genericSignature, String[] exceptionNames, HashMap typeVariableAnnotations, HashMap typeVariableBoundAnnotations, HashMap returnTypeAnnotations, HashMap parameterTypeAnnotations, HashMap exceptionTypeAnnotations, HashMap receiverTypeAnnotations, ArrayList annotations, HashMap parameterAnnotations, ArrayList parameters, net.bytebuddy.description.annotation.o_2 defaultValue) {
      // drops the 0x20000 (deprecated) flag
      this.modifiers = ~131072 & modifiers;
      this.name = name;
      this.descriptor = descriptor;
      this.genericSignature = genericSignature;
      IsitetvCallback resolution;
      // When the RAW_TYPES flag is set, the signature is not parsed, even when one is present.
      if (net.bytebuddy.description.type.r_2.RAW_TYPES) {
         resolution = TypePool$Default$LazyTypeDescription$GenericTypeToken$Resolution$Raw.INSTANCE;
      } else {
         try {
            // A method without a generic signature has nothing to parse, so it resolves raw.
            if (genericSignature == null) {
               resolution = TypePool$Default$LazyTypeDescription$GenericTypeToken$Resolution$Raw.INSTANCE;
            } else {
               // The extractor collects type variables, parameter types, return type and exception
               // types while the parser walks the signature string.
               AppBarTitleContent extractor = new AppBarTitleContent();
               (new com.braintreepayments.api.k0_2(genericSignature)).a(extractor);
               resolution = (IsitetvCallback) new MethodSignatureResolution(extractor.typeVariables, extractor.parameterTypes, extractor.returnType, extractor.exceptionTypes);
            }
         } catch (RuntimeException exception) {
            resolution = TypePool$Default$LazyTypeDescription$GenericTypeToken$Resolution$Malformed.INSTANCE;
         }
      }

      this.signatureResolution = resolution;
      this.exceptionNames = exceptionNames;
      this.typeVariableAnnotations = typeVariableAnnotations;
      this.typeVariableBoundAnnotations = typeVariableBoundAnnotations;
      this.returnTypeAnnotations = returnTypeAnnotations;
      this.parameterTypeAnnotations = parameterTypeAnnotations;
      this.exceptionTypeAnnotations = exceptionTypeAnnotations;
      this.receiverTypeAnnotations = receiverTypeAnnotations;
      this.annotations = annotations;
      this.parameterAnnotations = parameterAnnotations;
      this.parameters = parameters;
      this.defaultValue = defaultValue;
   }

   /**
    * Fields are compared in declaration order and the first mismatch returns false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         Class otherClass = other.getClass();
         Class ownClass = LazyTypeToken.class;
         if (ownClass != otherClass) {
            return false;
         } else {
            LazyTypeToken token = (LazyTypeToken)other;
            if (this.modifiers != token.modifiers) {
               return false;
            } else if (!this.name.equals(token.name)) {
               return false;
            } else if (!this.descriptor.equals(token.descriptor)) {
               // Calling equals on name, descriptor and the collections assumes they are not null
               // on this token, or it throws NullPointerException; genericSignature alone is
               // compared through Objects.equals because it may be null.
               return false;
            } else if (!Objects.equals(this.genericSignature, token.genericSignature)) {
               return false;
            } else if (!this.signatureResolution.equals(token.signatureResolution)) {
               return false;
            } else if (!Arrays.equals(this.exceptionNames, token.exceptionNames)) {
               return false;
            } else if (!this.typeVariableAnnotations.equals(token.typeVariableAnnotations)) {
               return false;
            } else if (!this.typeVariableBoundAnnotations.equals(token.typeVariableBoundAnnotations)) {
               return false;
            } else if (!this.returnTypeAnnotations.equals(token.returnTypeAnnotations)) {
               return false;
            } else if (!this.parameterTypeAnnotations.equals(token.parameterTypeAnnotations)) {
               return false;
            } else if (!this.exceptionTypeAnnotations.equals(token.exceptionTypeAnnotations)) {
               return false;
            } else if (!this.receiverTypeAnnotations.equals(token.receiverTypeAnnotations)) {
               return false;
            } else if (!this.annotations.equals(token.annotations)) {
               return false;
            } else if (!this.parameterAnnotations.equals(token.parameterAnnotations)) {
               return false;
            } else if (!this.parameters.equals(token.parameters)) {
               return false;
            } else {
               return this.defaultValue.equals(token.defaultValue);
            }
         }
      }
   }

   /**
    * Combines the fields equals uses, in roughly the same order and with 31 as the multiplier, so
    * tokens that compare equal hash the same.
    */
   @Override
   public final int hashCode() {
      int hash = androidx.compose.animation.c_2.e(androidx.compose.animation.c_2.e((androidx.compose.animation.c_2.e(LazyTypeToken.class.hashCode() * 31, 31, this.name) + this.modifiers) * 31, 31, this.descriptor), 31, this.genericSignature);
      // Arrays.hashCode accepts a null array, so exceptionNames may be null here.
      hash = ((this.signatureResolution.hashCode() + hash) * 31 + Arrays.hashCode(this.exceptionNames)) * 31;
      hash = (this.typeVariableAnnotations.hashCode() + hash) * 31;
      hash = (this.typeVariableBoundAnnotations.hashCode() + hash) * 31;
      hash = (this.returnTypeAnnotations.hashCode() + hash) * 31;
      hash = (this.parameterTypeAnnotations.hashCode() + hash) * 31;
      hash = (this.exceptionTypeAnnotations.hashCode() + hash) * 31;
      hash = JsonHelper.combine((this.receiverTypeAnnotations.hashCode() + hash) * 31, 31, this.annotations);
      hash = JsonHelper.combine((this.parameterAnnotations.hashCode() + hash) * 31, 31, this.parameters);
      return this.defaultValue.hashCode() + hash;
   }
}
