/*
 * Sets up MessagingService with Robolectric and hands it a push message and a new token by calling
 * its methods directly.
 */
package biz.misano.trains

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import biz.misano.trains.service.MessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun pushPostsNotificationAndNewTokenSubscribes() {
        val service = Robolectric.setupService(MessagingService::class.java)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The message's title and body become the notification's title and text, and its sent time
        // becomes the notification's when.
        service.onMessageReceived(RemoteMessage("m1",
                RemoteMessage.Notification("Delay", "705 leaves at 08:40"), emptyMap(), 1_700_000_000_000))

        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Delay", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("705 leaves at 08:40", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(1_700_000_000_000, posted.`when`)
        // From Android O on, a notification posted to a channel that does not exist is not shown,
        // so the channel must exist.
        assertNotNull("no channel \"${posted.channelId}\"", manager.getNotificationChannel(posted.channelId))

        // A new token must subscribe the app to the trains topic.
        service.onNewToken("token")
        assertTrue("trains" in FirebaseMessaging.getInstance().subscribedTopics)
    }
}
