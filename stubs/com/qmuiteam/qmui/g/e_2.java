// 替身：QMUI 尺寸工具，a(context, dp) 把 dp 换成像素
package com.qmuiteam.qmui.g;

import android.content.Context;

public final class e_2 {

    private e_2() {
    }

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
