package com.jallenia.tools;

/**
 * The tools module's data-binding mapper. Its screens set their layouts directly, so it binds none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
