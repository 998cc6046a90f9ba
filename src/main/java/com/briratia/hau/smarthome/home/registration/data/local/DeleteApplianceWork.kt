/*
 * Deletes one appliance as background work: WorkManager calls createWork, which reads the serial
 * from the input data, builds a DeleteApplianceUseCase from Koin-provided dependencies and runs
 * it. Before the deletion starts, the worker asks to run in the foreground, showing an ongoing
 * notification that is built by createNotification and, on Android 8.0 and later, attached to a
 * low-importance channel made by createNotificationChannel.
 */
package com.briratia.hau.smarthome.home.registration.data.local

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.briratia.hau.smarthome.core.R
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.home.registration.domain.usecases.DeleteApplianceUseCase
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class DeleteApplianceWork(private val context: Context, workerParams: WorkerParameters) :
  RxWorker(context, workerParams),
  KoinComponent {
  /**
   * May be null, and then no channel is registered, though the notification is still built and
   * shown.
   */
  private val notificationManager =
    ContextCompat.getSystemService(context, NotificationManager::class.java)

  companion object {
    // Input-data key under which callers must put the appliance serial before enqueueing this
    // work.
    const val KEY_SERIAL = "serial"
  }

  override fun createWork(): Single<Result> {
    // Built from the app-start repositories: WorkManager may run this in a fresh process where no
    // screen has loaded the registration modules
    val deleteApplianceUseCase = DeleteApplianceUseCase(get(), get())
    val serialNumber = SerialNumber(inputData.getString(KEY_SERIAL).orEmpty())
    Log.d("deleting appliance with serial $serialNumber")
    // Requested before the deletion is subscribed, so the notification is shown while the use case
    // runs.
    setForegroundAsync(createForegroundInfo())
    // toSingle turns completion of the use case into Result.success(); if the use case fails, the
    // Single fails too, and RxWorker reports the work as failed.
    return deleteApplianceUseCase.execute(serialNumber)
      .toSingle {
        Log.d("Appliance deleted")
        Result.success()
      }
  }

  private fun createForegroundInfo(): ForegroundInfo {
    return ForegroundInfo(1, createNotification())
  }

  private fun createNotification(): Notification {
    val builder = Notification.Builder(context)
      .setContentTitle(context.getString(R.string.notification_task_ticker))
      .setTicker(context.getString(R.string.notification_task_ticker))
      .setSmallIcon(R.drawable.ic_placeholder_fridge)
      .setOngoing(true)

    // Notification channels and setChannelId exist only from API 26, so older versions build the
    // notification without a channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = context.getString(R.string.notification_foregroundTasks_channelId)
      val channelName = context.getString(R.string.notification_task_channelname)
      builder.setChannelId(createNotificationChannel(channelId, channelName).id)
    }

    return builder.build()
  }

  private fun createNotificationChannel(channelId: String, channelName: String): NotificationChannel {
    val channel = NotificationChannel(
      channelId,
      channelName,
      NotificationManager.IMPORTANCE_LOW
    )
    // Registering a channel whose id already exists does not create a second one, so calling this
    // on every run is harmless.
    notificationManager?.createNotificationChannel(channel)

    return channel
  }
}
