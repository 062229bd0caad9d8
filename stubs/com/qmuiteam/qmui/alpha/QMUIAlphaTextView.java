// 替身：QMUI 文字按钮
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * No pressed-state alpha in this stub.
 */
public class QMUIAlphaTextView extends TextView {

    public QMUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
