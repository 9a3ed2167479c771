package ui

import contract.ScreenContract
import screens.ScreenViewModel

/** The saved screen's view model: the screen holds no state of its own; its pages load their recordings. */
class SavedViewModel : ScreenViewModel<ScreenContract>()
