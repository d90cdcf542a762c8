/*
 * Stand-in for firebase-appindexing's invalid-argument exception; no registry serves that library
 * any more. The app only creates it, with a message, to label one kind of web view error that it
 * records, so it is a plain Firebase exception carrying that message.
 */
package com.google.firebase.appindexing;

import com.google.firebase.FirebaseException;

public class FirebaseAppIndexingInvalidArgumentException extends FirebaseException {

    public FirebaseAppIndexingInvalidArgumentException(String message) {
        super(message);
    }
}
