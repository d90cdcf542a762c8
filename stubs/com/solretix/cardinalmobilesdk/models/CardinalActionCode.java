// Stand-in for part of the 3-D Secure SDK (no registry serves it): the outcome of a validation.
package com.solretix.cardinalmobilesdk.models;

public enum CardinalActionCode {
    ERROR
}
