package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

import app.helpers.ExternalAttachment;

/**
 * One base for three kinds of small holders, each keeping its value in b_2: a type token being
 * read from a signature (b_2 collects its type arguments; ClassTypeToken), an attachment to the
 * running virtual machine (b_2 is the machine's class; NonExternalAttachment, JarAttachment) and
 * an animatable value (b_2 is its keyframe list; AnimatablePathValue, ValueKeyframesFactory).
 * Each subclass overrides the steps of its own kind; a step of another kind throws.
 */
public abstract class d_2 {
    /** The held value: the type arguments, the machine's class or the keyframes. */
    public Object b_2;

    /** Which kind of holder this is, as the subclass gives it. */
    public final int a;

    /** A type token, which starts with no type arguments. */
    public d_2(int kind) {
        this(new ArrayList<>(), kind);
    }

    public d_2(Object value, int kind) {
        this.b_2 = value;
        this.a = kind;
    }

    /** A type token's binary name. */
    public String Q() {
        throw new UnsupportedOperationException("Not a type token: " + getClass().getName());
    }

    /** Whether a type token has type arguments. */
    public boolean W() {
        throw new UnsupportedOperationException("Not a type token: " + getClass().getName());
    }

    /** The finished token of a type token. */
    public Object d0() {
        throw new UnsupportedOperationException("Not a type token: " + getClass().getName());
    }

    /** Whether an attachment needs an external attachment. */
    public boolean isExternalAttachmentRequired() {
        throw new UnsupportedOperationException("Not an attachment: " + getClass().getName());
    }

    /** An attachment's external attachment. */
    public ExternalAttachment getExternalAttachment() {
        throw new UnsupportedOperationException("Not an attachment: " + getClass().getName());
    }

    /** The animation over an animatable value's keyframes. */
    public Object createKeyframes() {
        throw new UnsupportedOperationException("Not an animatable value: " + getClass().getName());
    }

    /**
     * An animatable value is static when it has no keyframes, or one keyframe that doesn't change
     * (one without interpolators).
     */
    public boolean isStatic() {
        List keyframes = (List) b_2;
        return keyframes.isEmpty()
                || (keyframes.size() == 1 && ((com.airbnb.lottie.value.Keyframe) keyframes.get(0)).isStatic());
    }
}
