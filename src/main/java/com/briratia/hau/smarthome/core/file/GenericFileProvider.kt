/*
 * Subclasses the library FileProvider unchanged, serving files through content URIs.
 */
package com.briratia.hau.smarthome.core.file

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
