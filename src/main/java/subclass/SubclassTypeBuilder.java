/*
 * Carries a type-building configuration through SubclassBuilderBase and turns it into a built type
 * with Byte Buddy. materialize answers a changed configuration with a new SubclassTypeBuilder,
 * carrying over this instance's superType and auxiliaryTypeBuilder. make derives an implementation
 * target from the held settings, then a method graph and a field registry from that target's type.
 * It hands all of these, with the remaining settings, to i2_2 and returns what its b gives for the
 * resolved class loading. The constructor only forwards its nineteen arguments to
 * SubclassBuilderBase.
 */
package subclass;

import fieldlists.DeclaredFieldList;

import java.util.List;

import lists.PreparedTypeState;
import lists.TypeAttributeList;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.asm.o1_2;
import net.bytebuddy.description.type.q2_2;
import net.bytebuddy.dynamic.l0_2;
import net.bytebuddy.dynamic.scaffold.TypeValidation;
import net.bytebuddy.dynamic.scaffold.e1_2;
import net.bytebuddy.dynamic.scaffold.f1_2;
import net.bytebuddy.dynamic.scaffold.i2_2;
import net.bytebuddy.dynamic.scaffold.inline.MethodRebaseResolver$Disabled;
import net.bytebuddy.dynamic.scaffold.k0_2;
import net.bytebuddy.dynamic.scaffold.subclass.SubclassImplementationTarget$Factory;
import net.bytebuddy.dynamic.scaffold.u_2;
import net.bytebuddy.dynamic.scaffold.w0_2;
import net.bytebuddy.dynamic.scaffold.x0_2;
import net.bytebuddy.dynamic.x_2;
import net.bytebuddy.dynamic.z_2;
import net.bytebuddy.implementation.attribute.AnnotationRetention;
import net.bytebuddy.implementation.attribute.b0_2;
import net.bytebuddy.implementation.j0_2;
import net.bytebuddy.matcher.a0_2;

import typepool.TypePoolSource;

public final class SubclassTypeBuilder extends SubclassBuilderBase {

    /**
     * Takes the seventeen settings that a builder change can replace. superType and
     * auxiliaryTypeBuilder are not among them and are copied from this instance into the new
     * builder.
     */
    @Override
    public final x_2 materialize(
            u_2 instrumentedType,
            net.bytebuddy.dynamic.scaffold.o_2 homeViewModel,
            x0_2 noRemindersImageTarget,
            f1_2 backNavigationListener,
            b0_2 backArrowIconLambda,
            o1_2 indexedClickListener,
            ClassFileVersion classFileVersion,
            net.bytebuddy.implementation.auxiliary.b auxiliaryTypes,
            net.bytebuddy.implementation.attribute.l attributeAppender,
            AnnotationRetention annotationRetention,
            j0_2 implementationContext,
            k0_2 methodGraphCompiler,
            TypeValidation typeValidation,
            l0_2 disclosureAdapter,
            net.bytebuddy.dynamic.scaffold.c_2 clickLambda,
            a0_2 elementMatcher,
            List list
    ) {
        // The arguments keep the constructor's order, so a caller that changes one setting gets an
        // otherwise identical builder; this instance is left as it was.
        return new SubclassTypeBuilder(
                instrumentedType,
                homeViewModel,
                noRemindersImageTarget,
                backNavigationListener,
                backArrowIconLambda,
                indexedClickListener,
                classFileVersion,
                auxiliaryTypes,
                attributeAppender,
                annotationRetention,
                implementationContext,
                methodGraphCompiler,
                typeValidation,
                disclosureAdapter,
                clickLambda,
                elementMatcher,
                list,
                superType,
                auxiliaryTypeBuilder
        );
    }

    /**
     * The steps run in a fixed order because each one uses the result of the one before:
     * initializer matcher, then implementation target, then method graph and field registry from
     * the target's type.
     */
    @Override
    public final z_2 make(
            net.bytebuddy.dynamic.j0_2 classLoading,
            TypePoolSource typePool
    ) {
        // Built from the instrumented type and superType; it is used only by the implementation
        // target factory below.
        InitializerMatcher typeInitializer = InitializerMatcher.of(
                instrumentedType,
                superType
        );

        x0_2 targetFactory = this.targetFactory;
        TypeValidation typeValidation = this.typeValidation;
        l0_2 disclosureAdapter = this.disclosureAdapter;
        // targetFactory.b combines the target type, the method graph compiler, the validation
        // setting, the disclosure adapter and the initializer matcher. The result's d, b(), f, b_2
        // and c are all read further down.
        w0_2 implementationTarget = targetFactory.b(
                targetType,
                methodGraphCompiler,
                typeValidation,
                disclosureAdapter,
                typeInitializer);

        net.bytebuddy.dynamic.scaffold.o_2 methodGraphCompilerSource = homeViewModel;
        q2_2 typeDescription = implementationTarget.d;
        // The method graph and the field registry both come from implementationTarget.d, not from
        // instrumentedType, so they can only be computed after the target exists.
        net.bytebuddy.dynamic.scaffold.m methodGraph = methodGraphCompilerSource.a(typeDescription);

        e1_2 fieldRegistry = fieldRegistrar.a(typeDescription);

        String instrumentedTypeName = net.bytebuddy.dynamic.scaffold.q2_2.u;
        Object writerConstant = i2_2.C;

        DeclaredFieldList declaredFields = typeDescription.getDeclaredFields();
        TypeAttributeList typeAttributes = implementationTarget.b();
        net.bytebuddy.description.type.m recordComponents = typeDescription.getRecordComponents();

        // The LEVEL_TYPE implementation target factory and the disabled rebase resolver are always
        // passed, so no method of the new type is rebased.
        SubclassImplementationTarget$Factory LEVEL_TYPE = SubclassImplementationTarget$Factory.LEVEL_TYPE;
        MethodRebaseResolver$Disabled INSTANCE = MethodRebaseResolver$Disabled.INSTANCE;
        PreparedTypeState preparedState = implementationTarget.f;

        // These are the two values materialize carries over; here they go to i2_2 together with
        // the implementation target.
        q2_2 superType = this.superType;
        net.bytebuddy.dynamic.j auxiliaryTypeBuilder = this.auxiliaryTypeBuilder;
        // The argument order must match i2_2's constructor. Several arguments, such as
        // backIconLambda and appBarDescription, are inherited fields that this class never sets.
        // The built result is what b gives for classLoading.resolve().
        return new i2_2(
                typeDescription,
                classFileVersion,
                methodGraph,
                fieldRegistry,
                list,
                declaredFields,
                preparedState,
                typeAttributes,
                recordComponents,
                implementationTarget.b_2,
                implementationTarget.c,
                backIconLambda,
                indexedClickListener,
                appBarDescription,
                annotationRetention,
                auxiliaryTypes,
                implementationContext,
                typeValidation,
                clickLambda,
                typePool,
                superType,
                auxiliaryTypeBuilder,
                implementationTarget,
                LEVEL_TYPE,
                INSTANCE
        ).b(classLoading.resolve());
    }

    /**
     * Forwards every argument to SubclassBuilderBase in the same order; this class declares no
     * state of its own.
     */
    public SubclassTypeBuilder(
            u_2 instrumentedType,
            net.bytebuddy.dynamic.scaffold.o_2 homeViewModel,
            x0_2 noRemindersImageTarget,
            f1_2 backNavigationListener,
            b0_2 backArrowIconLambda,
            o1_2 indexedClickListener,
            ClassFileVersion classFileVersion,
            net.bytebuddy.implementation.auxiliary.b auxiliaryTypes,
            net.bytebuddy.implementation.attribute.l attributeAppender,
            AnnotationRetention annotationRetention,
            j0_2 implementationContext,
            k0_2 methodGraphCompiler,
            TypeValidation typeValidation,
            l0_2 disclosureAdapter,
            net.bytebuddy.dynamic.scaffold.c_2 clickLambda,
            a0_2 elementMatcher,
            List list,
            q2_2 superType,
            net.bytebuddy.dynamic.j auxiliaryTypeBuilder
    ) {
        super(
                instrumentedType,
                homeViewModel,
                noRemindersImageTarget,
                backNavigationListener,
                backArrowIconLambda,
                indexedClickListener,
                classFileVersion,
                auxiliaryTypes,
                attributeAppender,
                annotationRetention,
                implementationContext,
                methodGraphCompiler,
                typeValidation,
                disclosureAdapter,
                clickLambda,
                elementMatcher,
                list,
                superType,
                auxiliaryTypeBuilder
        );
    }
}
