// 替身：QMUI 顶栏，o(String) 设置标题，k(图片, id) 在左侧加一个图片按钮，旁边写“返回”
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends LinearLayout {
    private final TextView titleView;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView o(String title) {
        titleView.setText(title);
        return titleView;
    }

    public QMUIAlphaImageButton k(int drawableRes, int id) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(id);
        button.setImageResource(drawableRes);
        addView(button, 0);
        // Adds a white back label after the button, which QMUI's left image button call does not.
        TextView word = new TextView(getContext());
        word.setText("返回");
        word.setTextColor(Color.WHITE);
        addView(word, 1);
        return button;
    }
}
