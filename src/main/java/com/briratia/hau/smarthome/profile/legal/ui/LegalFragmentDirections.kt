/*
 * Builds the navigation action that opens one legal document, putting title and content into the
 * arguments bundle under the keys "title" and "content"; only the companion factory can create
 * instances.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.smarthome.R

class LegalFragmentDirections private constructor() {
  private data class ActionShowLegalDocument(val title: String, val content: String) : NavDirections {
    override fun getActionId(): Int = R.id.actionShowLegalDocument

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("content", this.content)
      return result
    }
  }

  companion object {
    fun actionShowLegalDocument(title: String, content: String): NavDirections =
        ActionShowLegalDocument(title, content)
  }
}
