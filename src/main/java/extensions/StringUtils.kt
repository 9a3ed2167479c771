package extensions

import java.util.Locale

/** The text as a name is shown: its first letter upper case ("samsung" gives "Samsung"). */
fun String.toDisplayName(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
