package com.bytedance.awemeopen;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.awemeopen.apps.framework.profile.likes.UserProfileLikesFragmentViewModel;

import unnamed.NqLYzDS;

/**
 * 我喜欢
 */
public class LikesViewHolder {

    public final View itemView;

    public final UserProfileLikesFragmentViewModel viewModel;

    public final FragmentActivity activity;

    public final View getItemView() {
        return this.itemView;
    }

    /**
     * parent and lifecycleOwner go through NqLYzDS.jzwhJ like the other arguments but are not
     * kept; only itemView, vm and activity are stored.
     */
    public LikesViewHolder(View itemView, ViewGroup parent, LifecycleOwner lifecycleOwner, UserProfileLikesFragmentViewModel vm, FragmentActivity activity) {
        super();
        NqLYzDS.jzwhJ(itemView, "itemView");
        NqLYzDS.jzwhJ(parent, "parent");
        NqLYzDS.jzwhJ(lifecycleOwner, "lifecycleOwner");
        NqLYzDS.jzwhJ(vm, "vm");
        NqLYzDS.jzwhJ(activity, "activity");
        this.itemView = itemView;
        this.viewModel = vm;
        this.activity = activity;
    }
}
