/*
 * Hosts the feed home. The activity sets up a bare container, asks AosControllerImpl for the home
 * fragment and shows it; that fragment builds its own container and shows the recommend feed in
 * it. Each reads its page config from its arguments or intent, falls back to a default config, and
 * adds children only on a fresh start.
 */
package com.bytedance.awemeopen.apps.framework.feed.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.AosControllerImpl
import com.bytedance.awemeopen.IHomeFeedFragment
import com.bytedance.awemeopen.apps.framework.framework.AosBaseFragment
import com.bytedance.awemeopen.export.api.pageconfig.feedhome.FeedsHomePageConfig

/** The feed home: it shows the recommend feed its config names. */
class AosFeedsHomeFragment : AosBaseFragment(), IHomeFeedFragment {
    /**
     * A plain container with a fresh id, because showFragment places the feed by the container's
     * view id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a restore nothing is added, which leaves the fragments that the fragment manager
        // brings back.
        if (savedInstanceState != null) return
        @Suppress("DEPRECATION")
        val config = arguments?.getParcelable("arguments_AosFeedsHomeFragment") ?: FeedsHomePageConfig()
        val feed = AosControllerImpl.createRecFeedFragment(config.feedPageConfig) as Fragment
        AosControllerImpl.showFragment(childFragmentManager, view.id, feed, "AosRecommendFeedFragment")
    }
}

/** The activity the host opens the feed home in; the SDK's fragments take the back press first. */
class AosHomeFeedActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // setContentView comes before this return so that a restored activity still has its
        // container; the home fragment is created only on a fresh start.
        if (savedInstanceState != null) return
        @Suppress("DEPRECATION")
        val config = intent.getParcelableExtra("key_data_parcelable") ?: FeedsHomePageConfig()
        val home = AosControllerImpl.createHomeFeedFragment(supportFragmentManager, "AosFeedsHomeFragment", config)
        AosControllerImpl.showFragment(supportFragmentManager, container.id, home as Fragment, "AosFeedsHomeFragment")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // AosControllerImpl gets the back press first; the default behaviour runs only when it
        // returns false.
        if (!AosControllerImpl.onBackPressed(this)) super.onBackPressed()
    }
}
