/*
 * Turns a selected Link option into navigation to the legal document screen, passing the option's
 * title and content as arguments through tryToNavigate.
 */
package com.briratia.hau.smarthome.profile.legal.ui

import com.briratia.hau.smarthome.core.ui.router.BaseRouter

class LegalRouter : BaseRouter() {
    fun presentLegalDocument(legalOption: LegalOptionItem.Link) {
        tryToNavigate(
            LegalFragmentDirections.actionShowLegalDocument(
                title = legalOption.title,
                content = legalOption.content
            )
        )
    }
}
