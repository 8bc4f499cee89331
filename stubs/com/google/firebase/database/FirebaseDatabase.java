// Stand-in for the Firebase Realtime Database, which can't be had here: one in-memory store of JSON
// trees by path for the whole process.
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, JsonElement> store = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
