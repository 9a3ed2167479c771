package playerscreen

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageButton
import com.briberel.epg.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import nl.briberel.app.utilities.services.MQTTService
import playback.PlayerController
import screens.ScreenActivity
import session.PlayerSession

/**
 * The player screen: plays the source that its intent names (EXTRA_SOURCE, a URI; with a Widevine
 * licence URL in EXTRA_LICENSE, from EXTRA_START_POSITION in ms, under the media id EXTRA_MEDIA_ID),
 * then the sources of EXTRA_QUEUE (with their licences in EXTRA_QUEUE_LICENSES, "" for none), on an
 * ExoPlayer shown in playerView, with controls (play or pause, close) that hide by themselves. The close
 * button leaves the player as the device does it (onCloseRequested); back (onNavigateBack) and the
 * end of playback (onPlayerExit) close it. While the screen is there it binds MQTTService, whose
 * keep-alive reports the playback session (a new one for each source, of the content EXTRA_MEDIA_ID
 * names).
 */
abstract class BasePlayerActivity : ScreenActivity(), Player.Listener {
    companion object {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_LICENSE = "license"
        const val EXTRA_START_POSITION = "startPosition"
        const val EXTRA_MEDIA_ID = "mediaId"
        const val EXTRA_QUEUE = "queue"
        const val EXTRA_QUEUE_LICENSES = "queueLicenses"
    }

    lateinit var rootView: View
        private set
    lateinit var controlsView: ControlsView
        private set
    lateinit var playerView: PlayerView
        private set

    /** A dialog over the player, which picture-in-picture must not show. */
    val pipOverlay: Dialog by lazy { Dialog(this) }

    val viewModel = PlayerViewModel()

    private lateinit var player: ExoPlayer
    private lateinit var playPause: ImageButton

    private val keepAlive = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? MQTTService.LocalBinder)?.getService()?.startServiceIfNeeded()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** Leaving the player the way this device does it. */
    abstract fun onCloseRequested()

    override fun contentLayoutId() = R.layout.player_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        rootView = findViewById(R.id.playerRoot)
        controlsView = findViewById(R.id.controlsView)
        playerView = findViewById(R.id.playerView)
        playPause = findViewById(R.id.playPause)
        player = ExoPlayer.Builder(this).build()
        player.addListener(this)
        playerView.bind(player, controlsView)
        PlayerController.attach(player)
        setupViews()
        handleIntent(intent)
        bindService(Intent(this, MQTTService::class.java), keepAlive, BIND_AUTO_CREATE)
    }

    open fun setupViews() {
        playPause.setOnClickListener { if (PlayerController.isPlaying()) PlayerController.pause() else PlayerController.play() }
        findViewById<View>(R.id.close).setOnClickListener { exitPlayer() }
    }

    /** The intent's source, when it names one, replaces what plays, with its queue after it. */
    fun handleIntent(intent: Intent) {
        val source = intent.getStringExtra(EXTRA_SOURCE) ?: return
        val licenses = intent.getStringArrayListExtra(EXTRA_QUEUE_LICENSES).orEmpty()
        val queue = intent.getStringArrayListExtra(EXTRA_QUEUE).orEmpty().mapIndexed { i, uri -> mediaItem(uri, licenses.getOrNull(i), "") }
        val first = mediaItem(source, intent.getStringExtra(EXTRA_LICENSE), intent.getStringExtra(EXTRA_MEDIA_ID).orEmpty())
        player.setMediaItems(listOf(first) + queue, 0, intent.getLongExtra(EXTRA_START_POSITION, 0))
        player.prepare()
        player.play()
        PlayerSession.start(intent.getStringExtra(EXTRA_MEDIA_ID)?.toLongOrNull() ?: 0)
    }

    private fun mediaItem(uri: String, license: String?, id: String) = MediaItem.Builder().setUri(uri).setMediaId(id).apply {
        if (!license.isNullOrEmpty()) setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(license).build())
    }.build()

    override fun onResume() {
        super.onResume()
        onResumeSetup()
    }

    /** Each time the screen shows, its controls show until they hide by themselves. */
    open fun onResumeSetup() {
        controlsView.show()
    }

    override fun onBackPressed() = onNavigateBack()

    open fun onNavigateBack() = closePlayer()

    /** Playback reached its end. */
    open fun onPlayerExit() = closePlayer()

    /** The video's size is known or changed; forPiP says whether the screen is in picture-in-picture. */
    open fun updatePictureInPictureParams(forPiP: Boolean) {}

    /** Leaves the player the way this device does it, its controls hidden first. */
    fun exitPlayer() {
        controlsView.hide(resetTimer = true, immediate = true)
        onCloseRequested()
    }

    /** Ends playback and the screen. */
    fun closePlayer() {
        PlayerController.stop()
        finish()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) =
        playPause.setImageResource(if (isPlaying) R.drawable.icon_pause else R.drawable.icon_play)

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) onPlayerExit()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.width > 0 && videoSize.height > 0) updatePictureInPictureParams(isInPictureInPictureMode)
    }

    override fun onDestroy() {
        unbindService(keepAlive)
        if (PlayerController.player() === player) PlayerController.attach(null)
        player.release()
        super.onDestroy()
    }
}
