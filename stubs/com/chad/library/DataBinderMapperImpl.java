// Stand-in for the data-binding mapper that a build would write for BaseRecyclerViewAdapterHelper; its AAR carries none and binds no layout.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
