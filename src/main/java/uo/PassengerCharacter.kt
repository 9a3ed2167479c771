package uo

/** A kids character in the rocket: its content, the content it has in the alternative catalogue, and its picture. */
data class PassengerCharacter(
    val contentId: Long,
    val alternativeContentId: Long,
    val contentType: String,
    val imageUrl: String
)
