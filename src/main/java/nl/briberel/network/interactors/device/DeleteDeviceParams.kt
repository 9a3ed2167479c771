/*
 * Immutable value holding a device id plus logout and favorites-saving flags.
 */
package nl.briberel.network.interactors.device

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
data class DeleteDeviceParams(val deviceId: String, val logout: Boolean, val shouldSaveFavorites: Boolean)
