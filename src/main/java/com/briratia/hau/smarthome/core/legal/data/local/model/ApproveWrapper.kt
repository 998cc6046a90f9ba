/*
 * Pairs a legal document with an index and an approval flag; extractDocument builds a new
 * LegalDocument from the wrapped document's type, version and text.
 */
package com.briratia.hau.smarthome.core.legal.data.local.model

import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument

internal data class ApproveWrapper(
    val document: LegalDocument,
    val index: Int,
    val isApproved: Boolean
) {
    companion object {
        fun ApproveWrapper.extractDocument() = LegalDocument(
            type = document.type,
            version = document.version,
            text = document.text
        )
    }
}
