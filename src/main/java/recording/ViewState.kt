package recording

/** How a recordings list shows its rows: with an options button on each, or without. */
data class ViewState(val isWithOptions: Boolean)
