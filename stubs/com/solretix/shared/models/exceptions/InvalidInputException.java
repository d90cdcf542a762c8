// Stand-in for part of the 3-D Secure SDK (no registry serves it): thrown when a call is given input it can't use.
package com.solretix.shared.models.exceptions;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
