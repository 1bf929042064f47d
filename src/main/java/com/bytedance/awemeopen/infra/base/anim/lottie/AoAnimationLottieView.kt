package com.bytedance.awemeopen.infra.base.anim.lottie

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/** The SDK's Lottie view. */
class AoAnimationLottieView(context: Context) : LottieAnimationView(context)
