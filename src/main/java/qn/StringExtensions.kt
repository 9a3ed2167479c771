package qn

/** The text, or an empty one for null. */
fun String?.toNonNullString(): String = this ?: ""
