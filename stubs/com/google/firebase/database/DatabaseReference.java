// Stand-in for the Firebase Realtime Database, which can't be had here: a path in the in-memory
// store of FirebaseDatabase; values go in and out as Gson JSON trees.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void setValue(Object value) {
        if (value == null) {
            database.store.remove(path);
        } else {
            database.store.put(path, new Gson().toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(database.store.get(path)));
    }
}
