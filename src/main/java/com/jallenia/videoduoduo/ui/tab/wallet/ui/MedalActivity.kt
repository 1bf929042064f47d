/*
 * Shows three grids of medals (today's challenge, cumulative sign-in and new-user), each backed by
 * its own MedalAdapter built with type code 1, 2 or 3. loadData asks the view model for the medal
 * list, and the observer pushes its today, days and newCustomer lists into the matching adapters.
 * A child click on any item goes through receiveMedal, which may play a reward ad first, then
 * claims the medal, marks it received and opens a gold dialog whose callback can chain doubled
 * claims. The lateinit adapters must exist, created in initView, before the observer fires or
 * onDestroy releases them.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.MedalBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.tab.wallet.viewmodel.MedalViewModel
import com.jallenia.videoduoduo.util.CommonDialogs

import unnamed.ActivityMedalBinding
import com.cssf.prizemoney.BuildConfig
import unnamed.DateUtil
import unnamed.MedalAdapter
import com.gyf.immersionbar.ImmersionBar

class MedalActivity: BaseActivity<MedalViewModel, ActivityMedalBinding>() {
    private lateinit var todayChallengeAdapter: MedalAdapter
    private lateinit var accumulateAdapter: MedalAdapter
    private lateinit var newUserAdapter: MedalAdapter
    /**
     * Passed only to the new-user adapter, so initVar must read it from the intent before initView
     * builds that adapter.
     */
    private var isDoubleSigned: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_medal
    }

    override fun initDataObserver() {
        mViewModel.medalList.observe(this) { it ->
            //今日挑战勋章
            todayChallengeAdapter.setList(it.today)
            //累计签到勋章
            accumulateAdapter.setList(it.days)
            //新人签到勋章
            newUserAdapter.setList(it.newCustomer)
        }

    }

    override fun initVar() {
        isDoubleSigned = intent.getBooleanExtra("isDoubleSigned", isDoubleSigned)
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(com.jallenia.ad.R.id.title_bar)
            .statusBarDarkFont(true)
            .statusBarColor(com.jallenia.ad.R.color.white)
            .init()

        val tvTitle = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        tvTitle.text = "勋章殿堂"

        // The first argument is the same type code that the click handler later sends to the
        // server as medalType.
        todayChallengeAdapter = MedalAdapter(1, mutableListOf(), false)
        mDataBinding.rvToday.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvToday.adapter = todayChallengeAdapter

        accumulateAdapter = MedalAdapter(2, mutableListOf(), false)
        mDataBinding.rvAccumulate.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvAccumulate.adapter = accumulateAdapter

        newUserAdapter = MedalAdapter(3, mutableListOf(), isDoubleSigned)
        mDataBinding.rvNewUser.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvNewUser.adapter = newUserAdapter

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        todayChallengeAdapter.setOnItemChildClickListener { adapter, view, position ->
            receiveMedal(todayChallengeAdapter, position, 1)

        }
        accumulateAdapter.setOnItemChildClickListener { adapter, view, position ->
            receiveMedal(accumulateAdapter, position, 2)

        }
        newUserAdapter.setOnItemChildClickListener { adapter, view, position ->
            receiveMedal(newUserAdapter, position, 3)
        }
    }

    override fun loadData() {
        mViewModel.getMedalList()
    }

    /**
     * The release calls rely on initView having assigned all three lateinit adapters.
     */
    override fun onDestroy() {
        super.onDestroy()
        todayChallengeAdapter.release()
        accumulateAdapter.release()
        newUserAdapter.release()
    }

    /**
     * Limits the interstitial and the DateUtil.update call to once per activity instance, and
     * skips both in debug builds.
     */
    private var hasTracked = false

    override fun onResume() {
        super.onResume()
        
        if (!BuildConfig.DEBUG && !hasTracked) {
            hasTracked = true
            
            startInterstitial(this)
            DateUtil.update()
        }
    }

    /**
     * The view model receives a 1-based index, so the item at position 0 is claimed as 1. On
     * success only that bean is set to receiveStatus 1, and only its row is redrawn.
     */
    private fun receiveMedal(adapter: MedalAdapter, position: Int, medalType: Int) {
        val action = {
            val bean: MedalBean = adapter.data[position]
            mViewModel.receiveMedal(
                medalType,
                position + 1
            ) { medalReceiveData ->
                bean.receiveStatus = 1
                adapter.notifyItemChanged(position)
                // The third argument is the callback that lets the dialog start a doubled claim.
                CommonDialogs.showGetGoldDialogSimple(
                    this,
                    medalReceiveData,
                    showGetGoldDialog(medalReceiveData)
                )
            }
        }

        // When the ad policy allows it, the claim runs only from the reward ad's callback, with
        // false as the flag. Otherwise it runs at once.
        if(GetAd.AdPolicy.canShowAd()){
            loadRewardAd(false) {
                action()
            }
        }else{
            action()
        }
    }

    /**
     * The Int passed to the returned lambda is ignored. Each call claims a doubled reward with
     * this result's doublePointSecret. The new dialog then gets a callback built from the new
     * result, so the chain can repeat for as long as a dialog invokes it.
     */
    private fun showGetGoldDialog(receiveData: ReceiveGoldData): (Int) -> Unit  {
        return {
            val action = {
                MedalViewModel.receiveDoublePoint(mViewModel, receiveData.doublePointSecret) { medalReceiveData ->
                    CommonDialogs.showGetGoldDialogSimple(
                        this,
                        medalReceiveData,
                        showGetGoldDialog(medalReceiveData)
                    )
                }
            }

            if(GetAd.AdPolicy.canShowAd()){
                // Same ad gate as receiveMedal, but the flag passed here is true instead of false.
                loadRewardAd(true) {
                    action()
                }
            }else{
                action()
            }
        }
    }
}
