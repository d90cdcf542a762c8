/*
 * Acts as the type constructor of a FunctionClassDescriptor within Kotlin's reflection internals,
 * answering classifier, declaration and parameter queries with the wrapped descriptor or its
 * parameter list l. Supertypes are computed by choosing built-in class ids from the ordinal of the
 * descriptor's h, resolving each id in the module reached through g, and applying type arguments
 * derived from l. Because getParameters and the supertype arguments both read l, they stay
 * consistent. A built-in class absent from that module makes supertype computation throw
 * IllegalStateException.
 */
package app.kotlin.functiontypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.i;
import kotlin.collections.j;
import kotlin.collections.k;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.AbstractClassTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;

public final class FunctionTypeConstructor extends AbstractClassTypeConstructor {

    public final FunctionClassDescriptor descriptor;

    @Override
    public final ClassifierDescriptor b() {
        return descriptor;
    }

    @Override
    public final boolean c() {
        return true;
    }

    // Builds the supertypes of the function class from the built-in classes for its kind and arity.
    @Override
    public final Collection f() {
        FunctionClassDescriptor functionDescriptor = descriptor;
        List classIds;
        // Ordinals 0 and 1 both pass the single id FunctionClassDescriptor.m, ordinals 2 and 3 go
        // to the nested switch, and any other ordinal ends in NoWhenBranchMatchedException.
        switch (functionDescriptor.h.ordinal()) {
            case 0:
                classIds = i.b(FunctionClassDescriptor.m);
                break;
            case 1:
                classIds = i.b(FunctionClassDescriptor.m);
                break;
            default:
                // Only ordinals 2 and 3 read the arity, pairing FunctionClassDescriptor.n with a
                // numbered class name in StandardNames.k (Function kind) or StandardNames.e
                // (SuspendFunction kind).
                int arity = functionDescriptor.i;
                switch (functionDescriptor.h.ordinal()) {
                    case 2:
                        classIds = j.i(new ClassId[]{FunctionClassDescriptor.n,
                                new ClassId(StandardNames.k, FunctionClassKind.Function.numberedClassName(arity))});
                        break;
                    case 3:
                        classIds = j.i(new ClassId[]{FunctionClassDescriptor.n,
                                new ClassId(StandardNames.e, FunctionClassKind.SuspendFunction.numberedClassName(arity))});
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
        }
        ModuleDescriptor moduleDescriptor = functionDescriptor.g.d_4();
        ArrayList supertypes = new ArrayList(k.p((Iterable) classIds, 10));

        for (final Iterator iterator = ((Iterable) classIds).iterator(); iterator.hasNext(); ) {
            ClassId classId = (ClassId) iterator.next();
            // Each id must resolve: a missing class throws instead of being skipped, so no
            // supertype is silently dropped.
            ClassDescriptor builtInClass = FindClassInModuleKt.a(moduleDescriptor, classId);
            if (builtInClass != null) {
                // The built-in class's parameter count and l go to CollectionsKt.s0, and each
                // parameter it yields becomes one projection of its k() value.
                Iterable typeParameters = (Iterable) CollectionsKt.s0(builtInClass.f().getParameters().size(), functionDescriptor.l);
                ArrayList arguments = new ArrayList(k.p(typeParameters, 10));

                for (final Iterator parameterIterator = typeParameters.iterator(); parameterIterator.hasNext(); ) {
                    TypeParameterDescriptor p = (TypeParameterDescriptor) parameterIterator.next();
                    TypeProjectionImpl projection = new TypeProjectionImpl(p.k());
                    arguments.add(projection);
                }

                // Supertypes share TypeAttributes.c and are collected in id order, and the list
                // then passes through CollectionsKt.w0 before it is returned.
                supertypes.add(KotlinTypeFactory.d(TypeAttributes.c, builtInClass, (List) arguments));
            } else {
                throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
            }
        }

        return (Collection) CollectionsKt.w0((List) supertypes);
    }

    @Override
    public final List getParameters() {
        return descriptor.l;
    }

    @Override
    public final SupertypeLoopChecker j() {
        return SupertypeLoopChecker.EMPTY.a;
    }

    @Override
    public final ClassDescriptor o_3() {
        return descriptor;
    }

    @Override
    public final String toString() {
        return this.descriptor.toString();
    }

    public FunctionTypeConstructor(FunctionClassDescriptor descriptor) {
        // The superclass is built from descriptor.f, while every getter here answers from the
        // stored descriptor.
        super(descriptor.f);
        this.descriptor = descriptor;
    }
}
