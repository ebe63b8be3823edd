/* Stand-in for Cloud Firestore's FirebaseFirestore (not served here): the entry point to an
 * in-memory document store, with its client in field h. */
package com.google.firebase.firestore;

import d.f.d.w.f0.a0;

public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public final a0 h = new a0();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath, this);
    }

    // collection(), under its shrunk name.
    public CollectionReference a(String collectionPath) {
        return collection(collectionPath);
    }
}
