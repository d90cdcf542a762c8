/*
 * Chains attachment providers into one, trying each in stored order and returning the first
 * available attachment. Nested composites are flattened when built, so attempt mostly walks plain
 * providers.
 */
package app.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bytebuddy.agent.ByteBuddyAgent$AttachmentProvider$Accessor$Unavailable;

public final class CompositeAttachmentProvider implements AttachmentProvider {
    /**
     * The attachment providers that this composite provider represents.
     */
    public final ArrayList providers;

    public CompositeAttachmentProvider(AttachmentProvider... providers) {
        List<AttachmentProvider> providerList = Arrays.asList(providers);
        this.providers = new ArrayList<>();
        /*
         * For each encountered attachment provider, it flattens any instance
         * of a {@code CompositeAttachmentProvider}.
         */
        for (AttachmentProvider provider : providerList) {
            if (provider instanceof CompositeAttachmentProvider) {
                // Copies the nested composite's entries in their order, so its internal priority
                // is kept within the merged list.
                this.providers.addAll(((CompositeAttachmentProvider) provider).providers);
            } else {
                this.providers.add(provider);
            }
        }
    }

    @Override
    public final VirtualMachineAttachment attempt() {
        for (AttachmentProvider provider : (ArrayList<AttachmentProvider>) providers) {
            VirtualMachineAttachment attachment = provider.attempt();
            // Unavailable results are skipped, not returned, so a later provider gets its turn and
            // list order sets priority.
            if (attachment.isAvailable()) {
                return attachment;
            }
        }
        // Reached when the list is empty or no provider yields an available attachment.
        return ByteBuddyAgent$AttachmentProvider$Accessor$Unavailable.INSTANCE;
    }
}
