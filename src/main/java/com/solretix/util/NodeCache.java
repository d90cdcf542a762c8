/*
 * Holds two Node arrays and a single Node, all starting null.
 */
package com.solretix.util;

public final class NodeCache implements CacheInfo {
    Node[] head = null;
    Node[] tail = null;
    Node current = null;
}
