// 替身：ButterKnife 的 Utils，查找必需的视图（找不到或类型不对时抛出异常并说明 desc）
package butterknife.b;

import android.view.View;

public final class c {

    private c() {
    }

    public static View b(View source, int id, String desc) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + desc + " was not found.");
        }
        return view;
    }

    public static <T> T c(View source, int id, String desc, Class<T> cls) {
        View view = b(source, id, desc);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + desc + " with ID " + id + " was of the wrong type.", e);
        }
    }
}
