/*
 * Robolectric tests of the login gate in front of follow and collect actions, of the follow and
 * collect state kept by FollowDomain and CollectRepository, and of the collect button and
 * information column that show that state. Each test starts logged out with a fresh
 * FragmentActivity from start(). Any step that needs a login launches the Douyin authorization,
 * and allowDouyinLogin then plays the user's side of it. After that, waitUntil polls for the
 * asynchronous answer. login() is the shared shortcut that ends with a valid LoginInfo, and await
 * turns the repository's callback calls into results a test can assert on. Server refusals are
 * checked through their codes and the toasts those codes lead to.
 */
package com.bytedance.awemeopen

import android.app.Activity
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct
import com.bytedance.awemeopen.apps.framework.feed.ui.information.InformationGroup
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecommendFeedFragment
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecFeedFragmentViewModel
import android.widget.TextView
import android.view.ViewGroup
import android.text.Spanned
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.awemeopen.apps.framework.utils.loginAndRun
import com.bytedance.awemeopen.apps.framework.utils.loginForFeed
import com.bytedance.awemeopen.apps.framework.utils.showFollowToast
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.domain.follow.FollowDomain
import com.bytedance.awemeopen.domain.follow.FollowRecover
import com.bytedance.awemeopen.infra.base.login.AOLoginType
import com.bytedance.awemeopen.infra.support.AoCodeResult
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import com.jallenia.videoduoduo.waitUntil
import douyin.DouyinApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user allows the Douyin authorization that the SDK asked for from [activity]. */
@Suppress("UNCHECKED_CAST")
fun allowDouyinLogin(activity: Activity) {
    // The authorization request is whatever activity the SDK started last, so this must run right
    // after the action that triggered the login.
    val app = RuntimeEnvironment.getApplication()
    val request = shadowOf(app).nextStartedActivity
    // The request goes either to the SDK's web authorize screen, which is simply built and set up,
    // or to the Douyin app, whose reply DouyinApp builds from the request's extras.
    if (request.component!!.className == DouYinWebAuthorizeActivity::class.java.name) {
        Robolectric.buildActivity(DouYinWebAuthorizeActivity::class.java, request).setup()
    } else {
        DouyinApp.answer(activity, request.extras!!)
    }
    // Both paths start one more activity, the entry that receives the reply; its class is known
    // only by name at run time, hence the unchecked cast.
    val entry = shadowOf(app).nextStartedActivity
    Robolectric.buildActivity(Class.forName(entry.component!!.className) as Class<Activity>, entry).setup()
}

/**
 * Each test relies on start() logging out first, so a login left by an earlier test cannot let an
 * action skip the authorization step.
 */
@RunWith(RobolectricTestRunner::class)
class FollowCollectLoginTest : ContentSdkTest() {
    /**
     * Host for the login flows, domains and views; it is rebuilt before every test.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Cleared here because a test sets it to make the authorization come back cancelled, and
        // that must not carry into the next test.
        DouyinApp.userCancels = false
        ServiceLocator.instance.get(ILoginService::class.java).logout(app)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }


    private fun allowDouyinLogin() = allowDouyinLogin(activity)

    /**
     * Runs a collect-type login from start to end: launch, answer, wait for the callback's token,
     * then read what LoginManager stored. The !! relies on a successful login leaving LoginInfo
     * set.
     */
    private fun login(): LoginInfo {
        var token: String? = null
        loginForFeed(activity, AOLoginType.AOLoginType_COLLECT, LoginResultCallback { token = it })
        allowDouyinLogin()
        waitUntil("the login") { token != null }
        return LoginManager.getLoginInfo()!!
    }

    /**
     * With userCancels set, the authorization fails, so the action must not run and the failure
     * toast is shown. After a real login the action runs once. A third call, made while already
     * logged in, runs synchronously, which is why the count of 2 needs no wait.
     */
    @Test
    fun loginThenRunRunsOnceLoggedInAndTellsTheUserWhenTheLoginFails() {
        var runs = 0
        DouyinApp.userCancels = true
        loginAndRun(activity, AOLoginType.AOLoginType_COLLECT) { runs++ }
        allowDouyinLogin()
        waitUntil("the failed login") { ShadowToast.getTextOfLatestToast() == "未关联抖音账号,操作失败" }
        assertEquals(0, runs)

        DouyinApp.userCancels = false
        loginAndRun(activity, AOLoginType.AOLoginType_COLLECT) { runs++ }
        allowDouyinLogin()
        waitUntil("the login") { runs == 1 }
        // The checks below tie the stored login to the common request params: the open id must
        // match, and is_auto_auth reads "0" after this login the user went through.
        val info = LoginManager.getLoginInfo()!!
        assertTrue(info.isValid)
        loginAndRun(activity, AOLoginType.AOLoginType_COLLECT) { runs++ }
        assertEquals("a logged-in user runs at once", 2, runs)
        assertEquals(info.openId, AosCommonParamsProvider.INSTANCE.params.getString("aosdk_open_id"))
        assertEquals("0", AosCommonParamsProvider.INSTANCE.params.getString("is_auto_auth"))
    }

    /**
     * Pairs a FollowCallbacks with lists it fills so tests can wait on them. token is what
     * userIdProvider hands back; with null, the follow is left to the FollowRecover that
     * onRecoverSuccess captures.
     */
    private class Follow(token: String?) {
        val done = ArrayList<String>()
        val failed = ArrayList<Pair<String, Int>>()
        var recover: FollowRecover? = null
        val config = FollowCallbacks().apply {
            userIdProvider = { token }
            // done gets one entry per onFollowFailed call and failed gets each (message, code)
            // from onFollowResult; the waits below count these lists exactly as they are filled
            // here.
            onFollowFailed = { done += it }
            onFollowResult = { msg, code -> failed += msg to code }
            onRecoverSuccess = { recover = it }
        }
    }

    /**
     * Covers follow status, the listener, the domain's cache, server refusals with their codes, a
     * follow recovered after a late token, and the follower count format.
     */
    @Test
    fun followAndUnfollowKeepTheirStatusAndTheServerRefusesWhatItMust() {
        val user = login()
        val domain = FollowDomain()
        val changed = ArrayList<String>()
        domain.listeners.add(FollowListener { changed += it })

        val callbacks = Follow(user.accessToken)
        // Following author-1 from status 0 moves it to 1 and notifies the listener once with the
        // author id.
        domain.follow(activity, "author-1", 0, callbacks.config)
        waitUntil("the follow") { callbacks.done.size == 1 }
        assertEquals(1, domain.getFollowStatus("author-1", 0))
        assertEquals(listOf("author-1"), changed)
        domain.follow(activity, "author-1", 0, callbacks.config)
        assertEquals("a cached follow is not sent again", listOf("author-1"), changed)

        domain.unfollow(activity, "author-1", 1, callbacks.config)
        waitUntil("the unfollow") { domain.getFollowStatus("author-1", 1) == 0 }
        // A fresh FollowDomain has no cached status, so this repeated unfollow is sent, and the
        // refusal arrives through onFollowResult with code 2.
        FollowDomain().unfollow(activity, "author-1", 1, callbacks.config)
        waitUntil("the refusal") { callbacks.failed.isNotEmpty() }
        assertEquals(2, callbacks.failed.last().second)

        // Following one's own secUid is refused with a second onFollowResult; showFollowToast maps
        // its code to the string telling the user they cannot follow themselves.
        domain.follow(activity, user.secUid, 0, callbacks.config)
        waitUntil("following oneself") { callbacks.failed.size == 2 }
        showFollowToast(activity, callbacks.failed.last().second)
        assertEquals(app.getString(R.string.aos_you_can_not_follow_yourself), ShadowToast.getTextOfLatestToast())

        // With a null token the follow is not sent but parked in a FollowRecover. The !! requires
        // follow to hand it over before returning, and process with the token replays it until
        // author-2 reads 1.
        val later = Follow(null)
        domain.follow(activity, "author-2", 0, later.config)
        later.recover!!.process(user.accessToken)
        waitUntil("the recovered follow") { domain.getFollowStatus("author-2", 0) == 1 }
        // 12,345 formats as 1.2 in units of ten thousand; 99,990,001 is shown capped with a
        // trailing plus.
        assertEquals("1.2万", domain.formatFollowerCount(12_345, null, null))
        assertEquals("9999万+", domain.formatFollowerCount(99_990_001, "a", org.json.JSONArray(listOf("a"))))
    }

    /**
     * Turns a callback API into a blocking call: call receives a setter for the result, and
     * waitUntil polls until it is set. The !! relies on waitUntil not returning before that.
     */
    private fun <T> await(call: ((AoCodeResult<T>) -> Unit) -> Unit): AoCodeResult<T> {
        var result: AoCodeResult<T>? = null
        call { result = it }
        waitUntil("the answer") { result != null }
        return result!!
    }

    /**
     * Checks that collecting is idempotent in state and count, that the list and observable state
     * follow it, and that a refused collect is toasted.
     */
    @Test
    fun collectKeepsStateAndCountAndItsErrorsAreToasted() {
        login()
        val repo = ServiceLocator.instance.get(CollectRepository::class.java)
        val aweme = Aweme("7000000000000000002")
        val changed = ArrayList<String>()
        repo.addCollectListener(CollectListener { changed += it })
        // Both requests succeed and both notify the listener, yet the count stays 1, so a second
        // collect of the same aid is not counted twice.
        repeat(2) { assertTrue(await<Unit> { repo.requestCollect(activity, aweme.aid!!, true, it) }.isSuccess) }
        assertTrue(repo.isCollected(aweme))
        assertEquals("collecting twice changes nothing", 1L, repo.getCollectCount(aweme))
        assertEquals(listOf(aweme.aid, aweme.aid), changed)
        var listed = emptyList<String?>()
        // The collect list's one entry is the video just collected.
        await<CollectListResponse> { repo.requestCollectList(activity, "", 0, 10, it) }.onSuccess { page -> listed = page.awemeList!!.map { it.aid } }
        assertEquals(listOf(aweme.aid), listed)

        await<Unit> { repo.requestCollect(activity, aweme.aid!!, false, it) }
        assertFalse(repo.isCollected(aweme))
        assertEquals(false, repo.observeCollectState(aweme.aid!!, true).value)

        var code = 0
        // The server fails the request for an unknown aid; its code is fed to the toast helper,
        // which shows the generic collect-failed string.
        await<Unit> { repo.requestCollect(activity, "no-such-video", true, it) }.onFailure { code = it }
        CollectToastHelper.INSTANCE.showCollectError(activity, code, false)
        assertEquals(app.getString(R.string.aos_collect_failed), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The button is built while logged out. Its first click starts the login, and only after
     * allowDouyinLogin does the collect go through and the count, child 1 of the button, turn to
     * 1.
     */
    @Test
    fun collectButtonShowsCountAndStateAndCollectsOrCancelsAfterLogin() {
        val element = CollectElement(activity, AosRecFeedFragmentViewModel())
        element.onStart()
        element.bindData(FeedItemData(Aweme("7000000000000000004")))
        val view = element.createView().getView() as ViewGroup
        val count = view.getChildAt(1) as TextView
        assertEquals("0", count.text.toString())
        view.performClick()
        allowDouyinLogin()
        waitUntil("the collect") { count.text.toString() == "1" }
        assertEquals(true, (element.model as ProfileFeedState).loadingFlag.value)
        // 600 ms pass before each later click; the test expects every such click to act after that
        // gap.
        SystemClock.sleep(600)
        view.performClick()
        waitUntil("the cancel") { count.text.toString() == "0" }

        // Rebinding the same element to an unknown aid makes the next click hit a server refusal,
        // which ends in the collect-failed toast.
        element.bindData(FeedItemData(Aweme("no-such-video")))
        SystemClock.sleep(600)
        view.performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.aos_collect_failed) }
    }

    /**
     * Binds one story item and then an ad to every element of the information group, checking
     * which elements are shown and that clamped description ranges become clickable hashtag spans.
     */
    @Test
    fun infoColumnShowsOneElementPerPositionAndDescriptionLinksClick() {
        val group = InformationGroup(activity, AosRecommendFeedFragment(), AosRecFeedFragmentViewModel())
        group.initElements()
        // Description spans are only built when this setting is on.
        group.titleElement.config = object : SettingsProvider {
            override fun isDescSpanEnabled() = true
        }
        val author = AwemeAuthor("u1", "小明")
        // The description "#话题 看这里" is 7 characters. The range (-2, 99) is clamped to (0, 7) and
        // (12, 20) to the empty (7, 7), as the assertion below checks.
        val item = FeedItemData(Aweme("a1", desc = "#话题 看这里", author = author, isStory = true,
            textExtra = listOf(TextExtraStruct(-2, 99, "话题"), TextExtraStruct(12, 20, "这里"))))
        group.elements.forEach { it.bindData(item) }
        val shown = { group.shownElements.map { it.javaClass.simpleName } }
        assertEquals(listOf("FeedInfoElement", "DescElement", "FooterElement"), shown())
        assertEquals("each range is kept inside the description", listOf(0 to 7, 7 to 7), item.aweme.textExtra!!.map { it!!.start to it.end })

        var clicked: String? = null
        AosBridge.Ui.onTextExtraClick = { clicked = it.hashtagName }
        val desc = group.titleElement.model as DescElementModel
        // single() requires exactly one clickable span in 0..7; clicking it passes the hashtag
        // name to AosBridge.Ui.onTextExtraClick.
        val span = (desc.descInfo.value!!.desc as Spanned).getSpans(0, 7, ClickableTextSpan::class.java).single()
        span.onClick(group.rootView)
        assertEquals("话题", clicked)

        // An ad item bound to the same elements, with its shopping card shown, must replace the
        // info element and drop the footer.
        val ad = FeedItemData(Aweme("ad", awemeType = FeedFilter.AWEME_TYPE_AD, isStory = true))
        group.elements.forEach { it.bindData(ad) }
        group.shoppingCardElement.show()
        assertEquals("the ad takes its position and hides the footer", listOf("DescElement", "AdElement"), shown())
    }
}
