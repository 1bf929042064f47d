/*
 * Tests the envelope-opening screen against a fresh BackendServer, with a user who has already
 * opened two envelopes. Opening the screen loads progress from the server and dims the finished
 * steps to alpha 178, while later steps stay at 255. It also shows a reward dialog for the current
 * envelope, and the server's point count and the screen's header must agree. Each test starts its
 * own server before and stops it after, so user state does not carry from one test to the next.
 */
package com.jallenia.videoduoduo.ui.earn

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.cssf.prizemoney.R
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.earn.activity.RemoveRedActivity
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PointInfoHolder

@RunWith(RobolectricTestRunner::class)
class RemoveRedActivityTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    /** A user who has opened two envelopes. */
    @Before
    fun userAtTheThirdEnvelope() {
        server = startBackend()
        token = loginAgreedUser()
        // Setting the server-side count to 2 makes the third envelope current, which is why the
        // first two items are dimmed and the reward dialog shows the third amount in the list,
        // 0.8.
        server.user(token)!!.redEnvelopes = 2
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theWalletOpensTheFiveStepsWithTheEarlierOnesDimmed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.findViewById<View>(R.id.tv_remove_red).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RemoveRedActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(RemoveRedActivity::class.java, started).setup().get()
        val items = with(screen.mDataBinding) { listOf(stormItem1, stormItem2, stormItem3, stormItem4, stormItem5) }
        // 178 out of 255 is about 70% opacity. The test waits for it because the backgrounds take
        // their alpha only after the progress arrives from the server.
        waitUntil("the progress") { items[0].background?.alpha == 178 }
        assertEquals("拆红包", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("0.3", "0.5", "0.8", "1"), items.take(4).map { it.findViewById<TextView>(R.id.tv_item1).text.toString() })
        assertEquals(listOf(178, 178, 255, 255, 255), items.map { it.background.alpha })
        assertEquals("the feed ad", 1, screen.mDataBinding.adContainer.childCount)
    }

    @Test
    fun theCurrentEnvelopeOpensAfterTheRewardAdAndTheButtonClosesAll() {
        val screen = Robolectric.buildActivity(RemoveRedActivity::class.java).setup().get()
        val reward = dialogWith(R.id.rl_button)
        assertEquals("0.8", reward.findViewById<TextView>(R.id.tv_money).text.toString())
        // By the time the dialog shows, the server already holds 8000 points for this user and the
        // header shows the same number.
        assertEquals(8000, server.user(token)!!.point)
        assertEquals("8000", screen.mDataBinding.tvPoint.text.toString())
        assertEquals(255, screen.mDataBinding.stormItem4.background.alpha)
        // Opening the current envelope dims it too: items 1 to 3 are now at 178, while items 4 and
        // 5 stay at 255.
        assertEquals(178, screen.mDataBinding.stormItem3.background.alpha)
        reward.click(R.id.rl_button)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun totalsRefreshOnResume() {
        val controller = Robolectric.buildActivity(RemoveRedActivity::class.java).setup()
        // Changes the shared holder directly, with no server call, so a pause and resume alone
        // must bring 12345 into the header.
        PointInfoHolder.pointInfo.point = 12345
        controller.pause().resume()
        assertEquals("12345", controller.get().mDataBinding.tvPoint.text.toString())
    }

    @Test
    fun noEnvelopeOpensAfterTheBox() {
        // Marks every entry of BackendServer.RED_ENVELOPES as opened, so the direct API call below
        // meets the server's refusal with no screen involved.
        server.user(token)!!.redEnvelopes = BackendServer.RED_ENVELOPES.size
        val again = runBlocking { execute { getApi().barrier(HashMap()) } }
        assertEquals("红包已拆完", (again as Result.Failure).errorMsg)
    }
}
