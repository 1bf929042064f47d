/*
 * Bundles the views, view model, host screens and callbacks that a feed page passes around as one
 * immutable value. The constructor checks the arguments and stores them. Value semantics come from
 * equals and hashCode over all eight fields, so two bundles built from the same objects compare
 * equal.
 */
package com.bytedance.awemeopen;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPagerListFragment;
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class FeedGroupParameters {

    /**
     * Root view of the item that this bundle was built for.
     */
    public final View itemView;
    public final ViewGroup viewPager;
    /**
     * Supplies the page name used when page events are reported.
     */
    public final FeedPagerListViewModel viewModel;

    /**
     * May be null because the constructor leaves it unchecked, so callers of getActivity must
     * handle a null result.
     */
    public final FragmentActivity activity;
    public final AosFeedPagerListFragment<?> fragment;

    public final ImpressionCallback impression;
    public final FeedLayoutConfig feedPageConfig;
    /**
     * Evaluated by whoever invokes it, so each call can yield a different margin.
     */
    public final Function0<Integer> bottomMargin;

    /**
     * activity is the only argument not passed through Intrinsics.checkNotNullParameter, and it is stored as given.
     * Every other argument goes through that call before any field is set.
     */
    public FeedGroupParameters(View itemView, ViewGroup viewPager, FeedPagerListViewModel vm, FragmentActivity fragmentActivity, AosFeedPagerListFragment<?> fragment, ImpressionCallback impression, FeedLayoutConfig feedLayoutConfig, Function0<Integer> bottomMargin) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(impression, "impression");
        Intrinsics.checkNotNullParameter(feedLayoutConfig, "feedPageConfig");
        Intrinsics.checkNotNullParameter(bottomMargin, "bottomMargin");
        this.itemView=itemView;
        this.viewPager=viewPager;
        this.viewModel=vm;
        this.activity=fragmentActivity;
        this.fragment=fragment;
        this.impression=impression;
        this.feedPageConfig=feedLayoutConfig;
        this.bottomMargin=bottomMargin;
    }

    /**
     * Getters cover six of the fields; impression and bottomMargin are read through their public
     * fields.
     */
    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final FeedLayoutConfig getFeedPageConfig() {
        return this.feedPageConfig;
    }

    public final AosFeedPagerListFragment<?> getFragment() {
        return this.fragment;
    }

    public final View getItemView() {
        return this.itemView;
    }

    public final ViewGroup getViewPager() {
        return this.viewPager;
    }

    public final FeedPagerListViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Labels viewModel as "vm", which matches the constructor parameter name rather than the field
     * name.
     */
    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append("AosFeedGroupParameters(itemView=");
        sb.append(this.itemView);
        sb.append(", viewPager=");
        sb.append(this.viewPager);
        sb.append(", vm=");
        sb.append(this.viewModel);
        sb.append(", activity=");
        sb.append(this.activity);
        sb.append(", fragment=");
        sb.append(this.fragment);
        sb.append(", impression=");
        sb.append(this.impression);
        sb.append(", feedPageConfig=");
        sb.append(this.feedPageConfig);
        sb.append(", bottomMargin=");
        sb.append(this.bottomMargin);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise Intrinsics.areEqual compares each field with
        // null-tolerant equals and stops at the first mismatch.
        if(this!=obj) {
            if(obj instanceof FeedGroupParameters) {
                FeedGroupParameters feedGroupParameters=(FeedGroupParameters)obj;
                return Intrinsics.areEqual(this.itemView, feedGroupParameters.itemView)&&Intrinsics.areEqual(this.viewPager, feedGroupParameters.viewPager)&&Intrinsics.areEqual(this.viewModel, feedGroupParameters.viewModel)&&Intrinsics.areEqual(this.activity, feedGroupParameters.activity)&&Intrinsics.areEqual(this.fragment, feedGroupParameters.fragment)&&Intrinsics.areEqual(this.impression, feedGroupParameters.impression)&&Intrinsics.areEqual(this.feedPageConfig, feedGroupParameters.feedPageConfig)&&Intrinsics.areEqual(this.bottomMargin, feedGroupParameters.bottomMargin);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: with eight fields, the hash of itemView ends up multiplied
        // by 31 seven times, and int overflow wraps silently. Objects.hashCode gives 0 for a null
        // activity, so such a bundle still hashes.
        int hashCode=Objects.hashCode(itemView);
        hashCode=hashCode*31+Objects.hashCode(viewPager);
        hashCode=hashCode*31+Objects.hashCode(viewModel);
        hashCode=hashCode*31+Objects.hashCode(activity);
        hashCode=hashCode*31+Objects.hashCode(fragment);
        hashCode=hashCode*31+Objects.hashCode(impression);
        hashCode=hashCode*31+Objects.hashCode(feedPageConfig);
        return hashCode*31+Objects.hashCode(bottomMargin);
    }

}
