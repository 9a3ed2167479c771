package app.videoview

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.MediaItem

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
