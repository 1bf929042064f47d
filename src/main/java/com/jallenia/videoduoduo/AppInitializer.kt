/*
 * Runs as an androidx.startup initializer that sets up MMKV in an mmkv folder under the app's
 * files directory, with info-level logging.
 */
package com.jallenia.videoduoduo

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

class AppInitializer : Initializer<Any> {

     override fun create(context: Context) {
     // 初始化 MMKV 存储目录
     MMKV.initialize(context.filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelInfo)
     }
         /**
          * The empty list means no other initializer has to run first.
          */
         override fun dependencies(): List<Class<out Initializer<*>>> {
         //如果有依赖的库，要在这里返回
         return listOf()
         }
     }
