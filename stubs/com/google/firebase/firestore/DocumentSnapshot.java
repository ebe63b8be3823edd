/* Stand-in for Cloud Firestore's DocumentSnapshot (not served here): a document's fields as read,
 * or none when it does not exist. */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    // data is null for a document that does not exist.
    public DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    // The last segment of the document's path.
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    private Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
