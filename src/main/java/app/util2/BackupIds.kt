package app.util2

import java.util.UUID

/** A new id for one upload. */
fun generateGuid(): String = UUID.randomUUID().toString()

/** Base64 (no line breaks) of the text's bytes, for the upload headers. */
fun encodeBase64(value: String): String = value.encodeBase64()
