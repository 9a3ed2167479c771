package nl.briberel.app.base.presenters

/** What a presenter or view model asks its screen to do. */
enum class PresenterEvent { LOADING_ON, LOADING_OFF, ASK_CONFIRMATION_TO_DELETE, CLOSE }
