/*
 * Domain form of a legal document; the companion holds one placeholder each for TERMS, PRIVACY and
 * IMPRINT, with empty version and text, which isEmpty treats as empty.
 */
package com.briratia.hau.smarthome.core.legal.domain.model

data class LegalDocument(
    val type: LegalDocumentType,
    val version: String,
    val text: String
) {
    companion object {
        /**
         * UNKNOWN has no placeholder here.
         */
        val emptyTerms = LegalDocument(
            type = LegalDocumentType.TERMS,
            version = "",
            text = ""
        )
        val emptyPrivacy = LegalDocument(
            type = LegalDocumentType.PRIVACY,
            version = "",
            text = ""
        )
        val emptyImprint = LegalDocument(
            type = LegalDocumentType.IMPRINT,
            version = "",
            text = ""
        )
    }
}
