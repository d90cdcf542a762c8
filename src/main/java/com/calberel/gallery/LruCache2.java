/*
 * Declares no members; LruCache$1 holds a field of this type.
 */
package com.calberel.gallery;

public abstract class LruCache2 {
}
