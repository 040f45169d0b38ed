package com.solvobex.notification;

/**
 * Local notifications, kept by OneSDK.initialize and handed back by getNotificationInterface.
 */
public interface NotificationInterface {
    /**
     * The argument order is name, then description, with the channel id last.
     */
    void initNotification(String name, String description, String id);
}
