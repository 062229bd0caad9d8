// 替身：ButterKnife.bind，按名字找到 <类名>_ViewBinding 并用界面和它的 decor view 构造
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        String name = target.getClass().getName() + "_ViewBinding";
        try {
            // Unlike ButterKnife, superclasses are not searched, so a missing binding throws.
            Class<?> binding = target.getClass().getClassLoader().loadClass(name);
            return (Unbinder) binding.getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding " + name, e);
        }
    }
}
