/*
 * A class visitor that runs three one-time setup hooks lazily, just before the first callback that
 * needs them. Every overridden visit method is final: it first runs the ensure steps, then
 * delegates to an overridable handleX hook or directly to the superclass. Root init runs for
 * almost every callback, session init for most, and channel init only for member-level callbacks
 * and visitEnd. visitNestHost and visitOuterClass can clear a stage without running its hook.
 */
package app.session2;

import com.solretix.util.v5_2;
import com.google.common.reflect.x_2;

import app.visitor.AnnotationHandler;
import app.visitor.ClassHandler;
import app.visitor.FieldHandler;
import app.visitor.MethodHandler;
import app.visitor.RecordComponentHandler;

public abstract class LazySession extends ClassHandler {

    /**
     * Each flag is true until its stage has run or been skipped. They are public, so anything that
     * sets one back to true will make its hook run again.
     */
    public boolean initRequired = true;
    public boolean sessionRequired = true;
    public boolean channelRequired = true;

    public abstract AnnotationHandler newChannel(String p, boolean threadSafe);

    public abstract AnnotationHandler openChannelFor(int i, v5_2 authHeaders, String str, boolean z);

    public abstract void onChannelInit();

    public abstract void onShutdown();

    public LazySession(int versionTag, ClassHandler session) {
        super(versionTag, session);
    }

    /**
     * Each handleX hook forwards to the superclass by default. Subclasses override it to act after
     * the required init has run.
     */
    public MethodHandler handleMethod(int i, String str, String str2, String str3, String[] args) {
        return super.visitMethod(i, str, str2, str3, args);
    }

    public void handleNestHost(String str) {
        super.visitNestHost(str);
    }

    public void handleNestMember(String str) {
        super.visitNestMember(str);
    }

    public void handleOuterClass(String p, String a, String sp) {
        super.visitOuterClass(p, a, sp);
    }

    public void handlePermittedSubclass(String str) {
        super.visitPermittedSubclass(str);
    }

    public RecordComponentHandler handleRecordComponent(String p, String a, String conversation) {
        return super.visitRecordComponent(p, a, conversation);
    }

    public FieldHandler handleField(int i, Object obj, String p, String userId, String c) {
        return super.visitField(i, obj, p, userId, c);
    }

    public void handleInnerClass(int i, String p, String conversationId, String messageContext) {
        super.visitInnerClass(i, p, conversationId, messageContext);
    }

    @Override
    public final AnnotationHandler visitAnnotation(String p, boolean b) {
        ensureRootInit();
        ensureSessionInit();
        return newChannel(p, b);
    }

    @Override
    public final void visitAttribute(x_2 handler) {
        ensureRootInit();
        ensureSessionInit();
        super.visitAttribute(handler);
    }

    @Override
    public final void visitEnd() {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        onShutdown();
    }

    @Override
    public final FieldHandler visitField(int i, Object obj, String p, String userId, String c) {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        return handleField(i, obj, p, userId, c);
    }

    @Override
    public final void visitInnerClass(int i, String p, String conversationId, String messageContext) {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        handleInnerClass(i, p, conversationId, messageContext);
    }

    @Override
    public final MethodHandler visitMethod(int t, String i, String s, String sp, String[] a) {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        return handleMethod(t, i, s, sp, a);
    }

    @Override
    public final void visitNestHost(String str) {
        // Clears root init without calling onRootInit, so a nest host seen first skips that hook
        // for good.
        this.initRequired = false;
        handleNestHost(str);
    }

    @Override
    public final void visitNestMember(String str) {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        handleNestMember(str);
    }

    @Override
    public final void visitOuterClass(String key, String p, String s) {
        ensureRootInit();
        // Root init runs, but session init is marked done without onSessionInit being called.
        this.sessionRequired = false;
        handleOuterClass(key, p, s);
    }

    @Override
    public final void visitPermittedSubclass(String str) {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        handlePermittedSubclass(str);
    }

    @Override
    public final RecordComponentHandler visitRecordComponent(String p, String conv, String iv) {
        ensureRootInit();
        ensureSessionInit();
        ensureChannelInit();
        return handleRecordComponent(p, conv, iv);
    }

    @Override
    public final AnnotationHandler visitTypeAnnotation(int i, v5_2 path, String s, boolean z) {
        // Like visitAnnotation, channel init is not forced here, and the handler comes from
        // openChannelFor.
        ensureRootInit();
        ensureSessionInit();
        return openChannelFor(i, path, s, z);
    }

    public void onRootInit() {
    }

    public void onSessionInit() {
    }

    public final void ensureRootInit() {
        if (this.initRequired) {
            // The flag is cleared before the hook runs, so a nested visit triggered from inside
            // the hook will not run it again.
            this.initRequired = false;
            onRootInit();
        }
    }

    public final void ensureSessionInit() {
        if (this.sessionRequired) {
            this.sessionRequired = false;
            onSessionInit();
        }
    }

    public final void ensureChannelInit() {
        if (this.channelRequired) {
            this.channelRequired = false;
            onChannelInit();
        }
    }
}
