// Stand-in for Firebase Instance ID (com.google.firebase.iid): the token is made on the phone once
// per process instead of by Google's servers.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId _instance;
    private final String _token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (_instance == null) {
            _instance = new FirebaseInstanceId();
        }
        return _instance;
    }

    public String getToken() {
        return _token;
    }
}
