// 替身：BaseRecyclerViewAdapterHelper 的数据绑定映射（空映射）
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
