// 替身：ButterKnife 的绑定类型（绑定类没有 unbind）
package butterknife;

public interface Unbinder {
}
