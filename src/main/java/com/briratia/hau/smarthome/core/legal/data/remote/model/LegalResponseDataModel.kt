/*
 * Raw legal document from LegalApi, before it is mapped to LegalDocument.
 */
package com.briratia.hau.smarthome.core.legal.data.remote.model

data class LegalResponseDataModel(
    val legalDocumentType: String,
    val version: String,
    val documentText: String
)
