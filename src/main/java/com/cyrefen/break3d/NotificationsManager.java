/*
 * Creates the game's notification channel when asked through NotificationInterface. One shared
 * instance, made on the first getInstance call, is the object that OneSDK.getNotificationInterface
 * returns. The channel is built with the system service of OneSDK's current activity, so OneSDK
 * must hold an activity before initNotification runs.
 */
package com.cyrefen.break3d;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.solvobex.notification.NotificationInterface;
import com.solvobex.onesdk.OneSDK;

public class NotificationsManager implements NotificationInterface {
    private static NotificationsManager mInstance;

    public static NotificationsManager getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationsManager();
        }
        return mInstance;
    }

    /**
     * Creates the app's notification channel through the activity given to OneSDK.initialize;
     * channels exist from API 26 on.
     */
    @Override
    public void initNotification(String name, String description, String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling again with an id that already exists updates that channel's name and
            // description rather than adding a second channel.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager manager = (NotificationManager) OneSDK.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
}
