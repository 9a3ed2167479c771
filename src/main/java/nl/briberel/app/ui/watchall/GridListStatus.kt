package nl.briberel.app.ui.watchall

/** How a page lays out its items: as tiles in a grid or as rows of a list. */
enum class GridListStatus { GRID, LIST }
