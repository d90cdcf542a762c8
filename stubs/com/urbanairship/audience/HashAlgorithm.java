/*
 * Stand-in for the Airship messaging SDK (which no registry serves): the hash algorithm of an
 * audience hash selector, with the one algorithm that the SDK's switch table names.
 */
package com.urbanairship.audience;

public enum HashAlgorithm {
    FARM
}
