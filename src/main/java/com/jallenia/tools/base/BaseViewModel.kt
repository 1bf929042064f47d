package com.jallenia.tools.base

import androidx.lifecycle.ViewModel

/**
 * Base of the tools module's view models; T is the screen's data source.
 */
open class BaseViewModel<T> : ViewModel()
