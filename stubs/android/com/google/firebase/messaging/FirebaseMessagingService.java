// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging),
// which receives pushes through Play services and cannot run here. Only the members the app
// overrides; the host side (tests, the start) delivers a message by calling onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push receiver: both callbacks do nothing unless overridden, and it binds to
 * nothing.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
