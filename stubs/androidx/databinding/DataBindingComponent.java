// 替身：数据绑定运行库的组件接口
package androidx.databinding;

public interface DataBindingComponent {
}
