/*
 * Sets how many notifications deleteOldNotifications keeps.
 */
@file:JvmName("NotificationRepositoryImplKt")

package com.briratia.hau.smarthome.core.notification.data

const val MAX_NOTIFICATIONS = 50
