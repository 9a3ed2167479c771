package jj

import common.CoreApplication
import em.SessionManager
import jf.AppConfig
import kj.SplashView
import nl.briberel.app.base.presenters.BasePresenter
import nl.briberel.data.resources.IResourcesManagerListener
import nl.briberel.data.resources.ResourcesManager
import nl.briberel.data.resources.ThemeResources
import nl.briberel.utilities.errors.NetworkError
import java.io.IOException

/**
 * The start: loads the CMS resources into the database, finds the backend's base URL again for a
 * stored session, then offers an update when the CMS recommends a newer version, or finishes.
 * Unreachable servers are a network error; anything else fails the start.
 */
class SplashPresenter : BasePresenter<SplashView>() {
    private var waitingForNetwork = false

    fun load() {
        waitingForNetwork = false
        runIfAttached { it.setLoading(true) }
        ResourcesManager(CoreApplication.getAppContext()).load(object : IResourcesManagerListener {
            override fun onLoaded() = findBaseUrl()

            override fun onFailed(e: Exception) = fail(e, resourcesLoaded = false)
        })
    }

    /** Back on the screen after a network error, the start is tried again. */
    fun resume() {
        if (waitingForNetwork) load()
    }

    private fun findBaseUrl() {
        val cancel = SessionManager.getInstance().restoreBaseUrl { error ->
            if (error == null) finish() else fail(error, resourcesLoaded = true)
        }
        disposables.add(cancel)
    }

    private fun finish() = runIfAttached { view ->
        val recommended = ThemeResources.updateMechanism().minRecommendedVersion.toIntOrNull() ?: 0
        if (recommended > view.getVersionCode() && view.shouldDisplayUpdateDialog(recommended)) {
            view.openUrl(ThemeResources.updateMechanism().playStoreUrl)
        } else {
            AppConfig.instance.setReady(true)
            view.onStartupFinished()
        }
    }

    private fun fail(error: Throwable, resourcesLoaded: Boolean) = runIfAttached { view ->
        view.setLoading(false)
        if (error is IOException || error is NetworkError) {
            waitingForNetwork = true
            // Without resources the screen has only its own texts for the error.
            view.onNoNetwork(!resourcesLoaded)
        } else {
            view.onStartupFailed(!resourcesLoaded)
        }
    }
}
