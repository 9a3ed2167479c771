package app.videoview

import drm.DrmSessionManager
import drm.DrmSessionManagerProvider
import media.MediaItem

/**
 * A [DrmSessionManagerProvider] that wraps an already-created [DrmSessionManager]
 * and returns it as-is for every [MediaItem].
 */
internal class SingleDrmSessionManagerProvider(
    private val drmSessionManager: DrmSessionManager?
) : DrmSessionManagerProvider {
    /**
     * The same manager is returned for every item, and a null manager makes every lookup throw.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return drmSessionManager
            ?: throw IllegalStateException("DrmSessionManager is null")
    }
}
