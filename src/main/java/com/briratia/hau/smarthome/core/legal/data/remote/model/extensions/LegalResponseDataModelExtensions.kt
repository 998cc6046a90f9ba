/*
 * Maps raw API models to domain LegalDocument values one to one, copying version and text
 * unchanged.
 */
package com.briratia.hau.smarthome.core.legal.data.remote.model.extensions

import com.briratia.hau.smarthome.core.legal.data.remote.model.LegalResponseDataModel
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocument
import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocumentType

internal fun LegalResponseDataModel.toDomainModel(): LegalDocument {
    // The raw string must equal an enum name exactly, so "terms" in lower case, or any new type,
    // becomes UNKNOWN.
    val documentType = when (this.legalDocumentType) {
        LegalDocumentType.TERMS.name -> LegalDocumentType.TERMS
        LegalDocumentType.PRIVACY.name -> LegalDocumentType.PRIVACY
        LegalDocumentType.IMPRINT.name -> LegalDocumentType.IMPRINT
        else -> LegalDocumentType.UNKNOWN
    }
    return LegalDocument(
        type = documentType,
        version = this.version,
        text = this.documentText
    )
}

/**
 * Keeps list order and size, so an empty list maps to an empty list.
 */
internal fun List<LegalResponseDataModel>.toDomainModel(): List<LegalDocument> = map {
    it.toDomainModel()
}
