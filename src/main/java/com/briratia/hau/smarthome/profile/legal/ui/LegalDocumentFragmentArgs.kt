/*
 * Carries LegalDocumentFragment's two string arguments, title and content, to and from a Bundle
 * under the keys "title" and "content". toBundle writes both. fromBundle reads them back and
 * throws IllegalArgumentException when either key is missing or holds null, so every instance it
 * builds has both strings.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegalDocumentFragmentArgs(
    val title: String,
    val content: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalDocumentFragmentArgs {
            // The class loader is set before anything is read, so the Bundle unparcels its
            // contents with this module's classes.
            bundle.setClassLoader(LegalDocumentFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return LegalDocumentFragmentArgs(__title, __content)
        }
    }
}
