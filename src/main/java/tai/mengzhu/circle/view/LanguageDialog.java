/*
 * Wraps AlertDialog.Builder: setItems turns the languages into a title list, and show builds and
 * displays the dialog. The listener receives the clicked position, which indexes the list given to
 * setItems.
 */
package tai.mengzhu.circle.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import tai.mengzhu.circle.entity.LanguageModel;

/**
 * 语言选择对话框：列出语言名，点击时把对话框和序号交给监听
 */
public class LanguageDialog {
    private final AlertDialog.Builder builder;

    public LanguageDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setItems(List<LanguageModel> items, DialogInterface.OnClickListener listener) {
        // Titles keep list order, so position i in the click callback maps back to items.get(i).
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        builder.setItems(titles, listener);
    }

    public void show() {
        // Builder.show creates a new dialog on each call, using the items set last.
        builder.show();
    }
}
