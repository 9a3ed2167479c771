package nl.briberel.data.database.resources.models

import androidx.annotation.Keep

@Keep
data class SplashScreenResourcesLocalModel(
        val id: Long
) {

    companion object {
        const val HALONAME = "SplashModule"
    }
}
