// Stand-in for Firebase Instance ID's token service (com.google.firebase.iid), which no registry here
// serves and which needs Google Play services: a plain Service with the one member the app extends.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
