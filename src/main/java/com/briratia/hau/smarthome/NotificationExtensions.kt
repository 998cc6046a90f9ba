/*
 * Helpers to post and cancel app notifications. showNotification builds a high-priority
 * notification that dismisses itself when tapped. The tap opens alarmListFragment through a deep
 * link into app_nav_graph. On Android O and later it also makes sure the channel exists before
 * posting. cancelNotifications removes notifications by id.
 */
package com.briratia.hau.smarthome

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder

private fun notificationManager(context: Context) : NotificationManager {
    return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

fun showNotification(context: Context, notificationId: Int, message: String) {
    val pendingIntent: PendingIntent = NavDeepLinkBuilder(context)
        .setGraph(R.navigation.app_nav_graph)
        .setDestination(R.id.alarmListFragment)
        .createPendingIntent()
    // The builder and the channel created below share this id, so the notification is posted into
    // that channel.
    val channelId = context.getString(R.string.notification_default_channel_id)
    val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        .setContentTitle(context.getString(R.string.general_app_name))
        .setContentText(message)
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_HIGH)

    val notificationManager = notificationManager(context)

    // Since android Oreo notification channel is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // If a channel with this id already exists, it is not recreated and its importance is
        // kept, so this can run for every notification.
        val channel = NotificationChannel(
            channelId,
            "Alarm notifications channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
    }

    // Posting again with an id that is already shown replaces that notification.
    notificationManager.notify(notificationId, builder.build())
}

/**
 * An empty list does nothing, and ids with no visible notification are ignored.
 */
fun cancelNotifications(context: Context, notificationIds: List<Int>) {
    notificationManager(context).run {
        notificationIds.forEach { cancel(it) }
    }
}
