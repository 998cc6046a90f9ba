/*
 * True only when both version and text are empty; the type is ignored.
 */
package com.briratia.hau.smarthome.core.legal.domain.model

fun LegalDocument.isEmpty(): Boolean = version.isEmpty() && text.isEmpty()
