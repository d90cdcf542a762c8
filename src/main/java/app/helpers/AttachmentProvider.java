package app.helpers;

import net.bytebuddy.agent.ByteBuddyAgent$AttachmentProvider$ForEmulatedAttachment;
import net.bytebuddy.agent.ByteBuddyAgent$AttachmentProvider$ForJ9Vm;
import net.bytebuddy.agent.ByteBuddyAgent$AttachmentProvider$ForModularizedVm;
import net.bytebuddy.agent.ByteBuddyAgent$AttachmentProvider$ForStandardToolsJarVm;
import net.bytebuddy.agent.ByteBuddyAgent$AttachmentProvider$ForUserDefinedToolsJar;

/**
 * A provider for attaching to the Virtual machine of the current process.
 */
public interface AttachmentProvider {

    /**
     * Returns a representation of a virtual machine attachment to the current Java process.
     *
     * @return A suitable virtual machine attachment.
     */
    VirtualMachineAttachment attempt();

    /**
     * The default attachment providers in their prioritized order.
     */
    CompositeAttachmentProvider DEFAULT_PROVIDERS = new CompositeAttachmentProvider(
            ByteBuddyAgent$AttachmentProvider$ForModularizedVm.INSTANCE,
            ByteBuddyAgent$AttachmentProvider$ForJ9Vm.INSTANCE,
            ByteBuddyAgent$AttachmentProvider$ForStandardToolsJarVm.JVM_ROOT,
            ByteBuddyAgent$AttachmentProvider$ForStandardToolsJarVm.JDK_ROOT,
            ByteBuddyAgent$AttachmentProvider$ForStandardToolsJarVm.MACINTOSH,
            ByteBuddyAgent$AttachmentProvider$ForUserDefinedToolsJar.INSTANCE,
            ByteBuddyAgent$AttachmentProvider$ForEmulatedAttachment.INSTANCE);
}
