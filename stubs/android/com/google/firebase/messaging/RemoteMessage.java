// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging).
// Only the members the app reads, plus a public constructor so the host side can build a message.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message: its notification part (title and body), id, data payload and sent time.
 */
public final class RemoteMessage {
    private final String messageId;
    private final Notification notification;
    private final Map<String, String> data;
    private final long sentTime;

    public RemoteMessage(String messageId, Notification notification, Map<String, String> data,
            long sentTime) {
        this.messageId = messageId;
        this.notification = notification;
        this.data = data;
        this.sentTime = sentTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * The notification payload of a message.
     */
    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
