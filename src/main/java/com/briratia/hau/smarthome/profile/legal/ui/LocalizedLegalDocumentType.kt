/*
 * Maps each legal document type to a localized display title and to a sort position for ordering
 * the options.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import android.content.Context

import com.briratia.hau.smarthome.core.legal.domain.model.LegalDocumentType
import com.briratia.hau.smarthome.profile.R

/**
 * Helper function to create a localized (and user friendly) string for the given document type.
 */
fun LegalDocumentType.toLocalized(context: Context) =
    when(this) {
        LegalDocumentType.PRIVACY -> {
            context.getString(R.string.settings_legal_privacy)
        }
        LegalDocumentType.TERMS -> {
            context.getString(R.string.settings_legal_terms_of_use)
        }
        LegalDocumentType.IMPRINT -> {
            context.getString(R.string.settings_legal_imprint)
        }
        // UNKNOWN has no string resource and yields an empty title.
        LegalDocumentType.UNKNOWN -> {
            ""
        }
    }

fun LegalDocumentType.orderNum(): Int =
    when (this) {
        LegalDocumentType.PRIVACY -> 1
        LegalDocumentType.TERMS -> 2
        LegalDocumentType.IMPRINT -> 3
        // UNKNOWN gets Int.MAX_VALUE so it sorts after PRIVACY (1), TERMS (2) and IMPRINT (3).
        LegalDocumentType.UNKNOWN -> Int.MAX_VALUE
    }
