/* Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served here): a document found by a
 * query, so it always exists. */
package com.google.firebase.firestore;

import java.util.Map;

public final class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
