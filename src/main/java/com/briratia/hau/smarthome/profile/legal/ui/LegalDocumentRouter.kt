package com.briratia.hau.smarthome.profile.legal.ui

import com.briratia.hau.smarthome.core.ui.router.BaseRouter

/**
 * Adds nothing to BaseRouter; the legal document screen only goes back.
 */
class LegalDocumentRouter : BaseRouter()
