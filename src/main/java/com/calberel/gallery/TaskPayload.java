/*
 * Declares no members; ResultHandler casts kind-0 message objects to this type.
 */
package com.calberel.gallery;

public abstract class TaskPayload {
}
