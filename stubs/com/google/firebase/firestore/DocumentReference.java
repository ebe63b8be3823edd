/* Stand-in for Cloud Firestore's DocumentReference (not served here): one document of the
 * in-memory store; its key and firestore live in the shrunk base class f_2. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.f.d.w.f0.a0;
import d.f.d.w.f_2;
import d.f.d.w.h0.g;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference extends f_2 {

    DocumentReference(g key, FirebaseFirestore firestore) {
        super(key, firestore);
    }

    // Replaces the document with a copy of data.
    public Task<Void> set(Map<String, Object> data) {
        a0.documents.put(a.a_4, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
