/*
 * Known legal document kinds; UNKNOWN catches any type string from the API that matches no other
 * name.
 */
package com.briratia.hau.smarthome.core.legal.domain.model

enum class LegalDocumentType {
    TERMS, PRIVACY, IMPRINT, UNKNOWN
}
