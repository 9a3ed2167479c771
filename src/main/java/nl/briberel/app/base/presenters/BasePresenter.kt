/*
 * A base presenter that keeps a nullable reference to its screen from attachView until detachView,
 * and a bag of disposables that is released on destroy. Callers either demand a view through
 * checkIfViewAttached or skip the work through runIfAttached.
 */
package nl.briberel.app.base.presenters

import mvp.EpgPresenterBase
import contract.ScreenContract
import rx.DisposableBag

abstract class BasePresenter<T : ScreenContract> : EpgPresenterBase<T>() {
    val disposables = DisposableBag()
    var view: T? = null
        private set

    open override fun attachView(view: T) {
        this.view = view
    }

    open override fun detachView() {
        view = null
    }

    open override fun destroy() {
        super.destroy()

        disposables.dispose()
    }

    fun checkIfViewAttached() {
        if (!isViewAttached()) {
            throw MvpViewNotAttachedException()
        }
    }

    fun isViewAttached(): Boolean = view != null

    class MvpViewNotAttachedException :
        RuntimeException(
            "Please call Presenter.attachView(MvpView) before" +
                " requesting data to the Presenter"
        )

    fun runIfAttached(run: (T) -> Unit) {
        /**
         * Does nothing after detachView, so late results never reach a detached view.
         */
        view?.let {
            run(it)
        }
    }

}
