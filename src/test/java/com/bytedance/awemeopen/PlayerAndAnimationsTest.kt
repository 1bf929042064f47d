/*
 * Robolectric tests of video playback and the animated views around it. They cover
 * AoTtVideoEnginePlayer's play, pause, resume, seek, preload and listener events, and cached
 * keyframes animations. They also cover the like button's explosion, the spawning music notes, the
 * photo post gallery with its progress bar, and how photos are sized in portrait and landscape.
 * Playback depends on ShadowMediaPlayer media info registered per URL before play. Timed behaviour
 * is driven by idling or advancing the main looper, so assertions made after that see every
 * callback posted so far.
 */
package com.bytedance.awemeopen

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.model.PhotoModel
import android.os.Looper
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.photo.PhotoFeedPagerPresenter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.progress.StoryProgressBar
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.GalleryLayout
import android.view.View
import android.widget.FrameLayout
import backend.BackendServer
import com.bytedance.sdk.metaad.utils.view.MetaPeriscopeLayout
import com.bytedance.sdk.metaad.utils.view.digg.AnimationCache
import com.bytedance.sdk.metaad.utils.view.digg.AnimationLoadListener
import com.bytedance.sdk.metaad.utils.view.digg.MetaDiggAnimationView
import com.facebook.keyframes.KeyframesDrawable
import com.facebook.keyframes.model.KFImage
import com.jallenia.videoduoduo.waitUntil
import com.ss.ttvideoengine.TTVideoEngine
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerAndAnimationsTest : ContentSdkTest() {


    /**
     * Builds a PlayRequest with playId and vid both set to id and codec h264. Without urls the
     * list is empty, which the player treats as a failure.
     */
    private fun request(id: String, vararg urls: String) = PlayRequest().apply {
        playId = id
        vid = id
        codec = "h264"
        this.urls = urls.toList()
        // expireTime is in epoch seconds, so currentTimeMillis() / 1000 + 3600 lies one hour
        // ahead.
        expireTime = System.currentTimeMillis() / 1000 + 3600
    }

    /**
     * Follows one player through a full play, buffering, pause, resume and seek, a failed play,
     * and a play served from preloaded data, recording every listener call as a string.
     */
    @Test
    fun playerPlaysPausesResumesSeeksAndReportsToItsListener() {
        val heard = ArrayList<String>()
        val player = AoTtVideoEnginePlayer(PlayerConfig())
        player.setPlayerListener(object : PlayerListener {
            override fun onPlayPrepare(playId: String) { heard += "prepare:$playId" }
            override fun onRenderFirstFrame(playId: String, event: PlaybackEvent?) { heard += "first:$playId" }
            override fun onPlaying() { heard += "playing" }
            override fun onPaused() { heard += "paused" }
            override fun onPlayComplete(playId: String, event: PlaybackEvent) { heard += "complete:$playId:${event.type}" }
            override fun onPlayFailed(playId: String, code: Int, description: String) { heard += "failed:$code" }
            override fun onBufferedPercent(playId: String, bufferedMs: Long, percent: Int) { heard += "buffered:$bufferedMs" }
        })
        // Only a and c1 get media info, each 10,000 ms long; b, c2 and d have none.
        listOf("a", "c1").forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/$it.mp4"), ShadowMediaPlayer.MediaInfo(10_000, 0)) }
        player.play(request("a", "http://video.example/a.mp4"))
        // Prepare, first frame and playing arrive as posted callbacks, so the main looper must
        // idle before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("prepare:a", "first:a", "playing"), heard)
        // 25 percent of a 10,000 ms video reports 2,500 ms buffered; removeAt(3) takes that entry
        // out so that heard.drop(3) later holds only the pause and resume events.
        player.engineCallback.onBufferingUpdate(player.engine, 25)
        assertEquals("a quarter of the 10 s video is buffered", "buffered:2500", heard.removeAt(3))
        player.pause()
        player.resume()
        player.seekTo(4_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4_000L, player.currentPosition)
        assertEquals(listOf("paused", "playing"), heard.drop(3))

        heard.clear()
        // Playing b first pauses a, then fails with code -1 because b carries no URL.
        player.play(request("b"))
        assertEquals("the video left is paused, and one without a URL fails", listOf("paused", "failed:-1"), heard)

        // Two preload calls register two sources even though c brings two URLs, so sources are
        // counted per request and not per URL.
        player.preload(listOf(request("c", "http://video.example/c1.mp4", "http://video.example/c2.mp4")), false, "feed")
        player.preload(listOf(request("d", "http://video.example/d.mp4")), true, "feed")
        assertEquals(2, TTVideoEngine.preloadSources.size)
        heard.clear()
        // c is played with no URLs of its own, yet it reaches a first frame, which only the
        // preloaded c1 URL can supply.
        player.play(request("c"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a preloaded video plays from what preloading resolved", "first:c", heard[2])
        assertEquals("c", player.playId)
    }

    /**
     * Records every animation the cache delivers, null included, so repeated deliveries and
     * deliveries for missing assets both show up in loaded.
     */
    private class Loads : AnimationLoadListener {
        val loaded = ArrayList<KFImage?>()
        override fun onLoaded(animation: KFImage?, name: String) {
            loaded += animation
        }
    }

    @Test
    fun keyframesAnimationsLoadOnceFromTheirAssetAndAMissingOneLoadsNothing() {
        val loads = Loads()
        AnimationCache.getInstance().loadAnimation(app, "meta_anim_likes_explode", loads)
        waitUntil("the animation") { loads.loaded.size == 1 }
        // The asset's animation has 12 frames.
        assertEquals(12, loads.loaded[0]!!.frameCount)
        AnimationCache.getInstance().loadAnimation(app, "meta_anim_likes_explode", loads)
        assertSame("the second load is the cached one", loads.loaded[0], loads.loaded[1])

        // The missing animation is requested before a second loader's asset load is awaited. By
        // the time that load is done, loads still holding 2 entries shows the missing one
        // delivered nothing.
        AnimationCache.getInstance().loadAnimation(app, "no_such_animation", loads)
        val assets = Loads()
        AssetImageLoader.InstanceHolder.instance.load(app, "meta_anim_likes_explode", assets, false)
        waitUntil("the asset loader's animation") { assets.loaded.size == 1 }
        assertEquals(2, loads.loaded.size)
    }

    /**
     * Checks that the like view hides when not liked, and that when liked it shows, plays its
     * keyframes explosion, and settles back to a still image.
     */
    @Test
    fun likeButtonHidesWhenNotLikedAndExplodesWhenLiked() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val digg = MetaDiggAnimationView(activity)
        parent.addView(digg)
        // applyVisibility takes the target view and whether the item is liked; false makes it
        // GONE.
        digg.applyVisibility(digg, false)
        assertEquals(View.GONE, digg.visibility)

        digg.applyVisibility(digg, true)
        waitUntil("the explosion") { digg.kfDrawable != null }
        assertEquals(View.VISIBLE, digg.visibility)
        // The explosion is over once the drawable is no longer a KeyframesDrawable, the alpha
        // reads 254, and the scale has returned to 1.
        waitUntil("the explosion's end") { digg.drawable !is KeyframesDrawable && digg.imageAlpha == 254 }
        assertEquals(1f, digg.scaleX)
    }

    /**
     * A 400x600 notes layout spawns on a schedule, animates each note upward through a
     * ValueAnimator kept in its tag, and reuses stopped notes instead of adding views.
     */
    @Test
    fun musicNotesSpawnFlyAndStop() {
        val notes = MetaPeriscopeLayout(app)
        // A measure and layout are needed so notes have a size and height to fly through.
        notes.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        notes.layout(0, 0, 400, 600)
        // Spawning is scheduled on the main looper, which the next assertion checks without
        // running it.
        notes.startSpawning(200, 1000)
        assertTrue("a spawn is scheduled", shadowOf(Looper.getMainLooper()).nextScheduledTaskTime > Duration.ZERO)
        notes.addNote()
        notes.addNote()
        assertEquals(2, notes.childCount)
        val note = notes.getChildAt(0)
        // Each note's flight animator is stored in its view tag.
        val flight = note.tag as ValueAnimator
        // Setting the play time to 500 ms moves the note partway along its flight, above y = 500.
        flight.currentPlayTime = 500
        assertTrue("a note flies up", note.y < 500)
        // stop() ends the flight and fades the note to alpha 0.
        notes.stop()
        assertFalse(flight.isRunning)
        assertEquals(0f, note.alpha)
        // The next note reuses a stopped child, so the count stays 2.
        notes.addNote()
        assertEquals("a stopped note is used again", 2, notes.childCount)
        // A second stop ends the reused note's flight as well.
        notes.stop()
    }

    /**
     * A three-page gallery 300 px wide advances one page each time a 2,000 ms countdown runs out.
     * The progress bar then draws one segment per chapter.
     */
    @Test
    fun photoPostImagesAdvanceWhenTheirTimeRunsOutAndItsProgressHasOneSegmentEach() {
        val gallery = GalleryLayout(app)
        repeat(3) { gallery.addView(View(app)) }
        gallery.layout(0, 0, 300, 500)
        val item = FeedItemData(com.bytedance.awemeopen.bizmodels.feed.Aweme("p1"))
        val presenter = PhotoFeedPagerPresenter("homepage_hot", item, gallery)
        // Advancing 2,500 ms passes the 2,000 ms countdown, moving to page 1 with the page
        // animation already finished, so animator is null.
        presenter.startCountdown(2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(1, gallery.currentPosition)
        assertEquals(null, gallery.animator)
        // The next page, child 2, waits one full width (300 px) to the right.
        assertEquals(300f, gallery.getChildAt(2).translationX)
        // A second countdown reaches the last page, 2, and the post's finish event is sent once.
        presenter.startCountdown(2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(2, gallery.currentPosition)
        assertEquals("the post's finish is reported once", 1, sentEvents().count { it.first == "video_play_finish" })

        // Three chapters on a 300 px bar give three segment widths; the drawn bounds end at 298
        // px.
        val bar = StoryProgressBar(app)
        val drawer = ChapterProgressDrawer(bar)
        bar.setChapters(3)
        bar.layout(0, 0, 300, 4)
        bar.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 4, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(3, drawer.segmentWidths.size)
        assertEquals(298f, drawer.bounds.right)
    }

    /**
     * Checks the size and scale type layoutImage gives a photo: tall photos fill the page with
     * CENTER_CROP, and wide ones fit it with FIT_CENTER, in portrait and on a large landscape
     * screen.
     */
    @Test
    fun photosFillTheirPageWhenTallAndFitItWhenWideInPortraitAndLandscape() {
        // The anonymous PhotoViewHolder overrides only what it must, so the test can call
        // layoutImage and read back the resulting layout params and scale type.
        fun laidOut(context: Context, width: Int, height: Int, page: PhotoDisplayConfig): Triple<Int, Int, ImageView.ScaleType> {
            val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
            object : PhotoViewHolder(FrameLayout(context), PhotoViewParams(null, page)) {
                override fun getPhotoModel() = PhotoModel(emptyList())
                override fun onBind(data: Any?, status: Int) {}
            }.layoutImage(view, width, height)
            return Triple(view.layoutParams.width, view.layoutParams.height, view.scaleType)
        }
        // The portrait page is 1080x1920.
        val portrait = PhotoDisplayConfig(1080, 1920)
        // A 720x1600 photo is taller than the page, so it fills the 1080x1920 page with
        // CENTER_CROP.
        assertEquals(Triple(1080, 1920, ImageView.ScaleType.CENTER_CROP), laidOut(app, 720, 1600, portrait))
        // A 1600x900 photo is wider than the page, so it keeps the page size with FIT_CENTER.
        assertEquals(Triple(1080, 1920, ImageView.ScaleType.FIT_CENTER), laidOut(app, 1600, 900, portrait))

        // Configuration context for a large screen in landscape, the case where layout switches to
        // the landscape rules.
        val landscape = app.createConfigurationContext(Configuration(app.resources.configuration).apply {
            screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        // On the 1920x1080 page, a tall 720x1280 photo fits the page.
        assertEquals(Triple(1920, 1080, ImageView.ScaleType.FIT_CENTER), laidOut(landscape, 720, 1280, PhotoDisplayConfig(1920, 1080)))
        // A 1200x900 photo is sized to the page height, 1080 × 1200 / 900 = 1440 wide, and
        // cropped.
        assertEquals(Triple(1440, 1080, ImageView.ScaleType.CENTER_CROP), laidOut(landscape, 1200, 900, PhotoDisplayConfig(1920, 1080)))
    }
}
