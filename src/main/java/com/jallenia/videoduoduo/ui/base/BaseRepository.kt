package com.jallenia.videoduoduo.ui.base

import unnamed.BaseDao
import unnamed.ClassResolver

class BaseRepository<D> where D : BaseDao {
    /**
     * Built on first use through D's no-argument constructor, resolved from the type argument.
     */
    private val mDao by lazy {
        unnamed.ClassResolver.resolveTypeArg<D>(this).getDeclaredConstructor().newInstance()
    }
}
