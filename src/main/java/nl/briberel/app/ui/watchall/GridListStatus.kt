package nl.briberel.app.ui.watchall

/** How a list of items is laid out: in a grid (tablets) or as a list. */
enum class GridListStatus { GRID, LIST }
