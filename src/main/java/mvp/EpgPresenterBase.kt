package mvp

import contract.ScreenContract

/** A presenter that drives one attached screen at a time. */
abstract class EpgPresenterBase<T : ScreenContract> {
    abstract fun attachView(view: T)

    abstract fun detachView()

    /** Ends the presenter: its screen is let go. */
    open fun destroy() {
        detachView()
    }
}
