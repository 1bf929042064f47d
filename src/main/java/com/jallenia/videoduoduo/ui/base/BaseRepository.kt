/*
 * Lazily builds its DAO by reflection, using the no-argument constructor of the resolved class.
 */
package com.jallenia.videoduoduo.ui.base

import unnamed.BaseDao
import unnamed.CommonUtils

class BaseRepository<D> where D : BaseDao {
    private val mDao by lazy {
        (CommonUtils.getClazz(this) as Class<D>).getDeclaredConstructor().newInstance()
    }
}
