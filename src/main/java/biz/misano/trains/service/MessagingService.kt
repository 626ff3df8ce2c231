/*
 * Receives Firebase Cloud Messaging pushes and shows each one's title and body as a system
 * notification on the "trains" channel. When a new registration token arrives, it subscribes to
 * the "trains" topic. onMessageReceived builds the notification and creates the channel on Android
 * 8 and later. It then posts the notification through the notification manager, which is created
 * lazily on first use.
 */
package biz.misano.trains.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.util.Log
import biz.misano.trains.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {
  val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

  override fun onMessageReceived(message: RemoteMessage?) {
    Log.d(TAG, "onMessageReceived: ")
    // Both the message and its notification part are asserted non-null, so a data-only message
    // with no notification part throws here.
    val notification = message!!.notification!!
    val title = notification.title
    val body = notification.body

    Log.d(TAG, "FCM Message Id: ${message.messageId!!}")
    Log.d(TAG, "FCM Notification Message: $notification")
    Log.d(TAG, "FCM Data Message: ${message.data}")

    val builder = NotificationCompat.Builder(this, "trains")
        .setContentTitle(title)
        .setContentText(body)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setWhen(message.sentTime)
        .setShowWhen(true)
        .setAutoCancel(true)
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)

    // From Android 8 a notification is shown only on a channel that exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      getSystemService(NotificationManager::class.java).createNotificationChannel(
          NotificationChannel("trains", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
    }
    // With the fixed id 7788, each new message replaces the notification still showing from the
    // one before.
    notificationManager.notify(7788, builder.build())
  }

  override fun onNewToken(token: String?) {
    super.onNewToken(token)
    FirebaseMessaging.getInstance().subscribeToTopic("trains")
  }

  companion object {
    private const val TAG = "MessagingService"
  }
}
