// 替身：ButterKnife 的点击监听，onClick 交给 a(View)
package butterknife.b;

import android.view.View;

public abstract class b implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Forwards every click, unlike ButterKnife's listener, which drops repeat clicks.
        a(v);
    }

    public abstract void a(View v);
}
