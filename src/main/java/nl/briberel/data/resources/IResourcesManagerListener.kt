/*
 * Callback pair reporting whether a resources load finished or failed.
 */
package nl.briberel.data.resources

import androidx.annotation.Keep

@Keep
interface IResourcesManagerListener {

    fun onLoaded()

    fun onFailed(exception: Exception)
}
