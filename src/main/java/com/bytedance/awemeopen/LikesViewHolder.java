/*
 * Holder that pairs a liked-item view with the UserProfileLikesFragmentViewModel and
 * FragmentActivity it works with. It does not extend a framework view holder class, and it exposes
 * the view through getItemView.
 */
package com.bytedance.awemeopen;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.awemeopen.apps.framework.profile.likes.UserProfileLikesFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 我喜欢
 */
public class LikesViewHolder {

    public final View itemView;

    /**
     * Stored by reference, so this holder shares state with every other user of the same view
     * model.
     */
    public final UserProfileLikesFragmentViewModel viewModel;

    public final FragmentActivity activity;

    /**
     * Plain getter for the final itemView field.
     */
    public final View getItemView() {
        return this.itemView;
    }

    /**
     * parent and lifecycleOwner go through Intrinsics.checkNotNullParameter like the other arguments but are not
     * kept; only itemView, vm and activity are stored.
     */
    public LikesViewHolder(View itemView, ViewGroup parent, LifecycleOwner lifecycleOwner, UserProfileLikesFragmentViewModel vm, FragmentActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // All three kept fields are final and checked non-null, so they can be used without null
        // checks.
        this.itemView = itemView;
        this.viewModel = vm;
        this.activity = activity;
    }
}
