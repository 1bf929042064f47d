/*
 * Builds one list whose header holds the balance, the winners list and the intro link, with the
 * cards below it. Three LiveData in the view model drive the card adapter, the user adapter and
 * the header's balance texts, so each fetch only has to update its own LiveData. lazyLoadData asks
 * for all three, and so does the event handler. A tapped card hands its fields to the detail
 * activity as intent extras.
 */
package com.jallenia.videoduoduo.ui.tab.guagua

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.bean.GuaGuaUserBean
import com.jallenia.videoduoduo.bean.ScratchCardListBean
import com.jallenia.videoduoduo.event.GuaCardsUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseFragment
import unnamed.FragmentGuaGuaBinding
import unnamed.LoadingDialog

/**
 * The scratch-card tab: the balance, the latest winners and the cards on offer; a tapped card opens
 * on GuaGuaDetailActivity, and the list is fetched again once a card is scratched.
 */
class GuaGuaFragment : BaseFragment<GuaGuaViewModel, FragmentGuaGuaBinding>() {
    /**
     * A card with a positive bigPrizeGoldNum shows that amount in its label; for example, 500
     * appears as the big prize of 500 gold. A value of zero or less shows the fixed sure-win text
     * instead.
     */
    private val cardAdapter = object : BaseQuickAdapter<ScratchCardListBean.Card, BaseViewHolder>(R.layout.gua_gua_card_item_layout) {
        override fun convert(holder: BaseViewHolder, item: ScratchCardListBean.Card) {
            holder.setText(R.id.tv_card_prize, item.prize)
            holder.setText(R.id.tv_card_big, if (item.bigPrizeGoldNum > 0) "大奖${item.bigPrizeGoldNum}金币" else "必中金币")
        }
    }
    private val userAdapter = object : BaseQuickAdapter<GuaGuaUserBean, BaseViewHolder>(R.layout.gua_gua_user_item_layout) {
        override fun convert(holder: BaseViewHolder, item: GuaGuaUserBean) {
            holder.setText(R.id.tv_user, "${item.name} 刮中${item.point}金币")
        }
    }
    private lateinit var header: View

    override fun getLayoutId(): Int = R.layout.fragment_gua_gua

    override fun regEvent(): Boolean = true

    override fun initView() {
        mDataBinding.rvCards.layoutManager = LinearLayoutManager(requireContext())
        // The header is inflated against rvCards without being attached, so its layout params fit
        // the list. The point observer looks up its views in header, so header must be set before
        // that LiveData emits.
        header = LayoutInflater.from(requireContext()).inflate(R.layout.guagua_card_layout_header, mDataBinding.rvCards, false)
        header.findViewById<RecyclerView>(R.id.rv_win_users).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = userAdapter
        }
        header.findViewById<View>(R.id.tv_intro).setOnClickListener { showIntro() }
        cardAdapter.addHeaderView(header)
        // BaseQuickAdapter reports the item position without counting the header, so the position
        // can index data directly.
        cardAdapter.setOnItemClickListener { _, _, position -> openCard(cardAdapter.data[position]) }
        mDataBinding.rvCards.adapter = cardAdapter
    }

    override fun initDataObserver() {
        // setList replaces the whole list on each emission.
        mViewModel.scratchCardList.observe(this) { cardAdapter.setList(it.cards) }
        mViewModel.winUsers.observe(this) { userAdapter.setList(it) }
        mViewModel.pointInfo.observe(this) {
            header.findViewById<TextView>(R.id.tv_point).text = it.point.toString()
            header.findViewById<TextView>(R.id.tv_money).text = "≈ ${it.money}元"
        }
    }

    override fun lazyLoadData() {
        mViewModel.getPointInfo()
        mViewModel.getWinUsers()
        mViewModel.getScratchCardList()
    }

    private fun openCard(card: ScratchCardListBean.Card) {
        startActivity(Intent(requireContext(), GuaGuaDetailActivity::class.java).apply {
            putExtra("id", card.id)
            putExtra("sceneType", card.sceneType)
            putExtra("prize", card.prize)
            putExtra("bigPrizeGoldNum", card.bigPrizeGoldNum)
            // The interval list is copied into an ArrayList because putIntegerArrayListExtra only
            // accepts an ArrayList.
            putIntegerArrayListExtra("extraRewardInterval", ArrayList(card.extraRewardInterval))
        })
    }

    private fun showIntro() {
        val dialog = LoadingDialog(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_gua_intro, null)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuaCardsUpdateEvent(event: GuaCardsUpdateEvent) {
        // Each fetch fills its own LiveData, so the order of these three calls does not affect the
        // result.
        mViewModel.getScratchCardList()
        mViewModel.getPointInfo()
        mViewModel.getWinUsers()
    }
}
