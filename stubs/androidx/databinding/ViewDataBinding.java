// 替身：数据绑定运行库的绑定基类
package androidx.databinding;

/**
 * Empty here, unlike the library class, which holds the root view and binding methods.
 */
public abstract class ViewDataBinding {
}
