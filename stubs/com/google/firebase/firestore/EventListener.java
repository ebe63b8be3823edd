/* Stand-in for Cloud Firestore's EventListener (not served here): receives snapshots. Errors are
 * left out, as the in-memory store cannot fail. */
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value);
}
