// 替身：QMUI 对话框，b 为列表对话框的构建器：D(条目, 监听) 设置条目，v() 显示
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class QMUIDialog {

    public static class b {
        private final AlertDialog.Builder builder;

        public b(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public b D(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialog v() {
            return builder.show();
        }
    }
}
