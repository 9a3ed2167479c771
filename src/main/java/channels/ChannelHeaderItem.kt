package channels

/** A channel as a header shows it. */
class ChannelHeaderItem(val id: Int, val name: String, val logoUrl: String?)
