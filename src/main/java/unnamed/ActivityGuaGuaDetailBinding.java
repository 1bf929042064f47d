/*
 * Looks up nineteen views of the scratch-card detail screen by id, once, in the constructor, and
 * keeps them in final fields. These are the point and money labels, the prize text, six image
 * slots, two ScratchView instances, Lottie animation views, two buttons and an ad container.
 * Nothing is observed, and the root is tagged at the end so the binding can be found from the
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.prizemoney.R;
import com.jallenia.videoduoduo.weight.ScratchView;

/**
 * Binding of layout activity_gua_gua_detail.
 */
public class ActivityGuaGuaDetailBinding extends ViewDataBinding {
    public final TextView tvPoint;
    public final TextView tvMoney;
    public final TextView tvPrize;
    public final TextView tvPrizeAmount;
    /**
     * The six image slots are separate fields numbered 1 to 6, as their ids are, so code that
     * walks them in order has to list all six itself.
     */
    public final ImageView ivScratch1;
    public final ImageView ivScratch2;
    public final ImageView ivScratch3;
    public final ImageView ivScratch4;
    public final ImageView ivScratch5;
    public final ImageView ivScratch6;
    /**
     * findViewById's generic result is cast at assignment, so a view of another type under this id
     * throws ClassCastException here, at construction.
     */
    public final ScratchView scratchCardTop;
    public final ScratchView scratchCardBottom;
    public final LottieAnimationView lavGuaguaAuto;
    public final View btnClose;
    public final View btnSubmit;
    /**
     * Typed as FrameLayout, so a view can be added into it directly.
     */
    public final FrameLayout adContainer;
    public final View llGuide;
    /**
     * The guide is a plain View holding two separate Lottie views, and showing or hiding it is
     * left to the caller.
     */
    public final LottieAnimationView lavGuide1;
    public final LottieAnimationView lavGuide2;

    public ActivityGuaGuaDetailBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        tvPoint = root.findViewById(R.id.tv_point);
        tvMoney = root.findViewById(R.id.tv_money);
        tvPrize = root.findViewById(R.id.tv_prize);
        tvPrizeAmount = root.findViewById(R.id.tv_prize_amount);
        ivScratch1 = root.findViewById(R.id.iv_scratch_1);
        ivScratch2 = root.findViewById(R.id.iv_scratch_2);
        ivScratch3 = root.findViewById(R.id.iv_scratch_3);
        ivScratch4 = root.findViewById(R.id.iv_scratch_4);
        ivScratch5 = root.findViewById(R.id.iv_scratch_5);
        ivScratch6 = root.findViewById(R.id.iv_scratch_6);
        scratchCardTop = root.findViewById(R.id.scratch_card_top);
        scratchCardBottom = root.findViewById(R.id.scratch_card_bottom);
        lavGuaguaAuto = root.findViewById(R.id.lav_guagua_auto);
        btnClose = root.findViewById(R.id.btn_close);
        btnSubmit = root.findViewById(R.id.btn_submit);
        adContainer = root.findViewById(R.id.ad_container);
        llGuide = root.findViewById(R.id.ll_guide);
        lavGuide1 = root.findViewById(R.id.lav_guide_1);
        lavGuide2 = root.findViewById(R.id.lav_guide_2);
        setRootTag(root);
    }
}
