/*
 * Maps relative paths into the app's private files directory and exposes files to other apps as
 * content URIs.
 */
package com.briratia.hau.smarthome.core.file

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class FileHelper(private val context: Context) {

    /**
     * Authority is the package name plus ".provider".
     */
    fun getFileUri(file: File): Uri = FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".provider",
        file
    )

    fun getFile(filePath: String): File = File(context.filesDir, filePath)
}
