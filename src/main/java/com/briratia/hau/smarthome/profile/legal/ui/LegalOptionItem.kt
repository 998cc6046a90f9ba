package com.briratia.hau.smarthome.profile.legal.ui

/**
 * Shows either a link to a [LegalDocument] or a consent button
 */
sealed class LegalOptionItem(
    open val title: String,
    open val subtitle: String,
    open val clickListener: (LegalOptionItem) -> Unit,
    open val orderNum: Int = 0
) {
    /**
     * @property title - title that is shown on card
     * @property subtitle - subTitle that is shown on card
     * @property clickListener - onClick listener for card
     * @property content - content of the legal document (Imprint, Terms)
     * @property loaded - determines if the content is loaded
     */
    data class Link(
        override val title: String,
        override val subtitle: String,
        val content: String,
        val loaded: Boolean,
        override val clickListener: (LegalOptionItem) -> Unit,
        override val orderNum: Int
    ) : LegalOptionItem(title, subtitle, clickListener, orderNum)

    /**
     * @property title - title that is shown on card
     * @property subtitle - subTitle that is shown on card
     * @property consent - if the user has already consented or not
     * @property onAccept - called when the user changes the state of the consent
     */
    data class Consent(
        val consent: Boolean,
        override val title: String,
        override val subtitle: String,
        val onAccept: (Boolean) -> Unit,
    ) : LegalOptionItem(title, subtitle, {})
}
