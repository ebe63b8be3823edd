/* Stand-in for Cloud Firestore's CollectionReference (not served here): a collection of the
 * in-memory store. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.f.d.w.f0.a0;
import d.f.d.w.h0.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectionReference {

    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(new g(path + "/" + documentId), firestore);
    }

    // document(), under its shrunk name.
    public DocumentReference b(String documentId) {
        return document(documentId);
    }

    // Every document stored in this collection.
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : a0.documents.entrySet()) {
            if (entry.getKey().startsWith(path + "/")) {
                documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
