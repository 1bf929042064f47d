/*
 * Robolectric tests for the small feed overlay pieces: a clickable description span, a switch
 * track, ObservableValue, the same-author check, share, mix bar, shopping card and avatar
 * elements, element priority ordering, seek bar touch handling, emoji lookup and the profile
 * scroll limit. Each test builds its views directly on the application or on a set-up
 * FragmentActivity. It drives them by setting model ObservableValues or calling view methods, then
 * checks view text, counts of event observer calls or layout numbers. Clicks return to the tests
 * only through each element's event object.
 */
package com.bytedance.awemeopen

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.avatar.AvatarElementView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import com.bytedance.awemeopen.apps.framework.feed.ui.information.shopping.card.ShoppingCardElementView
import com.bytedance.awemeopen.apps.framework.feed.ui.bottombar.mix.MixBarElementView
import com.bytedance.awemeopen.apps.framework.feed.mix.MixAwemeItemCreateView
import android.widget.LinearLayout
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.junit.Assert.assertThrows
import com.bytedance.awemeopen.emojires.EmojiValueRes
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.group.BaseGroup
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecommendFeedFragment
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecFeedFragmentViewModel
import androidx.fragment.app.FragmentActivity
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.biz.apps.standard.feed.ui.panelswitch.BottomPanelSwitchTrackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedOverlayPiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun descriptionSpanClicksOnlyInsideItsDrawnText() {
        val clicked = ArrayList<View>()
        // The span covers the first three characters, the tag, and the rest of the text is plain.
        val text = SpannableString("#话题 后面的描述")
        text.setSpan(ClickableTextSpan(30f, Color.WHITE) { clicked += it }, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(app).apply { setText(text) }
        // Exact measure and layout at 1000×200 give the text real positions, so touch coordinates
        // map to characters.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 200)

        fun up(x: Float) = ClickableSpanMovementMethod.INSTANCE.onTouchEvent(
            view, text, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5f, 0),
        )
        // x = 1 on the first line lies over the span. The touch is handled, and the callback
        // receives the TextView.
        assertTrue(up(1f))
        assertEquals(listOf<View>(view), clicked)
        // x = 990 is past the drawn text, so nothing is handled and no second click is recorded.
        assertFalse(up(990f))
        assertEquals(1, clicked.size)
    }

    @Test
    fun switchTrackTakesTheColourOfItsState() {
        val track = BottomPanelSwitchTrackView(app).apply { activeColor = Color.RED; inactiveColor = Color.GRAY }
        // Each state change sets currentColor straight from the matching colour property.
        track.setTrackState(false)
        assertEquals(Color.GRAY, track.currentColor)
        track.setTrackState(true)
        assertEquals(Color.RED, track.currentColor)
    }

    @Test
    fun observableValueTellsObserversAndGivesLateOnesTheValue() {
        val value = ObservableValue<String>()
        val seen = ArrayList<String?>()
        value.observe(Observer { seen += "early:$it" })
        value.setValue("a")
        // A late observer is called at once with the current value "a". After that, every setValue
        // reaches observers in the order they registered.
        value.observe(Observer { seen += "late:$it" })
        value.setValue("b")
        assertEquals(listOf("early:a", "late:a", "early:b", "late:b"), seen)
    }

    @Test
    fun sameAuthorComparesTheAuthorsUserIdWithTheOneGiven() {
        val aweme = Aweme("7000000000000000001", author = AwemeAuthor("u1"))
        assertTrue(AuthorUtils.isSameAuthor(aweme) { "u1" })
        assertFalse(AuthorUtils.isSameAuthor(aweme) { "u2" })
        // With no author and a null id from the provider, the check still counts as the same
        // author.
        assertTrue(AuthorUtils.isSameAuthor(Aweme("7000000000000000002")) { null })
    }

    @Test
    fun shareButtonCountsAndPostsItsClick() {
        val event = ShareElementEvent()
        val model = ShareElementModel()
        val share = ShareElement(app, event, model)
        var clicks = 0
        event.shareClickEvent.observe(Observer { clicks++ })
        val text = share.getView().findViewById<TextView>(R.id.share_text)
        // A large count is shown in the abbreviated form asserted below, not as raw digits.
        model.shareCount.setValue(12_345L)
        assertEquals("1.2万", text.text.toString())
        // A count of zero falls back to the share label string.
        model.shareCount.setValue(0L)
        assertEquals(app.getString(R.string.aos_share_text), text.text.toString())
        share.getView().findViewById<View>(R.id.share_container).performClick()
        // The second click comes at once, so it is dropped and only one shareClickEvent is posted.
        share.getView().findViewById<View>(R.id.share_container).performClick()
        assertEquals("a second click at once is dropped", 1, clicks)
    }

    @Test
    fun aBadPrioritySetupThrows() {
        val first = FeedInfoElement(Robolectric.buildActivity(FragmentActivity::class.java).get(), AosRecommendFeedFragment(), AosRecFeedFragmentViewModel())
        val second = object : TextInfoElement(app) {
            // Both elements claim the FEED_INFO position. This one gives no priorityInPosition, so
            // ordering them has no tie-breaker.
            override val priority = ElementPayload(ElementPayloads.FEED_INFO.position)
            override fun textOf(aweme: Aweme): CharSequence? = null
        }
        // The comparator throws a RuntimeException whose message ends with the asserted text.
        val error = assertThrows(RuntimeException::class.java) { BaseGroup.PositionComparator.compare(first, second) }
        assertTrue(error.message!!.endsWith("没有设置 priorityInPosition"))
    }

    @Test
    fun seekBarTakesTheTouchesThatStartInItsAreaAndEmojiAreFoundByToken() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seekBar = FeedSeekBar(activity)
        activity.setContentView(seekBar)
        val area = SeekBarTouchArea(seekBar)
        // The touch area is 100 wide and 40 tall from the origin, so y = 80 lies outside and y =
        // 10 inside.
        area.touchRect.set(0, 0, 100, 40)
        val handler = SeekBarTouchHandler(area)
        fun touch(action: Int, y: Float) = handler.handleTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        assertFalse(touch(MotionEvent.ACTION_DOWN, 80f))
        assertFalse(touch(MotionEvent.ACTION_UP, 80f))
        // With the delegate flag set, a gesture that begins inside the area is taken. Its moves
        // and its up are still taken outside the area, and the up ends the touch.
        seekBar.hasTouchDelegate = true
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10f))
        assertTrue("a gesture that started inside stays taken", touch(MotionEvent.ACTION_MOVE, 80f))
        assertTrue(touch(MotionEvent.ACTION_UP, 80f))
        assertFalse(handler.isTouching)

        // Emoji are looked up by the bracketed token, so the bare name finds nothing.
        assertTrue(EmojiValueRes.getEmoji("[微笑]", app.resources) != null)
        assertEquals(null, EmojiValueRes.getEmoji("微笑", app.resources))
    }

    @Test
    fun mixBarRowAndShoppingCardShowTheirTextAndPostTheirClicks() {
        val mixEvent = MixBarElementEvent()
        val mixModel = MixBarElementModel()
        val bar = MixBarElementView(app, mixEvent, mixModel)
        var barClicks = 0
        mixEvent.clickEvent.observe(Observer { barClicks++ })
        mixModel.textInfoProvider.setValue("旅行合集")
        val barView = bar.getView() as ViewGroup
        // The collection text is bound to the bar's third child.
        assertEquals("旅行合集", (barView.getChildAt(2) as TextView).text.toString())
        barView.performClick()
        assertEquals(1, barClicks)

        val cell = MixCellLayout(app)
        // Invoking the creator fills all four of the cell's view fields.
        MixAwemeItemCreateView(cell).invoke(LinearLayout(app))
        assertTrue(cell.image != null && cell.title != null && cell.likeLabel != null && cell.countLabel != null)

        val cardEvent = ShoppingCardEvent()
        val cardModel = ShoppingCardModel()
        val card = ShoppingCardElementView(app, cardEvent, cardModel)
        var cardClicks = 0
        cardEvent.cardClick.observe(Observer { cardClicks++ })
        val cardView = card.getView() as ViewGroup
        cardModel.tipAndTitle.setValue("限时" to "一件很长很长的好物标题")
        assertEquals("限时", (cardView.getChildAt(1) as TextView).text.toString())
        // The 11-character title keeps its first 9 characters and gets "..." appended.
        assertEquals("一件很长很长的好物...", (cardView.getChildAt(3) as TextView).text.toString())
        cardModel.tipAndTitle.setValue(null to "好物")
        // A null tip hides the tip view, which is GONE, not just empty.
        assertEquals(View.GONE, cardView.getChildAt(1).visibility)
        cardView.performClick()
        assertEquals(1, cardClicks)
    }

    @Test
    fun avatarTellsTheEndOfItsFollowAnimation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val event = AvatarElementEvent()
        val avatar = AvatarElementView(activity, event, ElementModel())
        activity.setContentView(avatar.getView())
        var ends = 0
        event.animationEndEvent.observe(Observer { ends++ })
        avatar.playFollowAnimation()
        // Advancing the main looper by 500 ms lets the follow animation finish, and its end is
        // posted exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, ends)
    }

    @Test
    fun profileContentBelowTheHeaderSetsHowFarTheFeedScrolls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FrameLayout(activity)
        val feedLayout = ScrollLimitLayout(activity)
        val header = View(activity)
        val content = ConstraintLayout(activity)
        // The content's only child needs 900 px, which becomes the content's height.
        content.addView(View(activity).apply { minimumHeight = 900 })
        page.addView(feedLayout)
        page.addView(content)
        activity.setContentView(page)
        // The page is 1000 tall and the header 300. The asserted limit of 200 equals 300 + 900 −
        // 1000.
        page.layout(0, 0, 400, 1000)
        header.layout(0, 0, 400, 300)
        val presenter = FeedPagePresenter(activity, feedLayout, listOf(HeaderPresenter(header)))
        HeightAdjustRunnable(presenter, content).run()
        assertEquals(900, content.layoutParams.height)
        assertEquals(200, presenter.maxScrollHeight)
        // Scrolling to 500 is clamped to the 200 limit that the presenter set.
        feedLayout.scrollTo(0, 500)
        assertEquals(200, feedLayout.scrollY)
    }
}
