/*
 * Screen base class. onCreate sets the layout from getLayoutId, and onPostCreate calls initViews
 * once the subclass's onCreate has finished, so views and fields are ready when initViews runs. It
 * also offers one reused, non-cancelable loading dialog and short toast tips.
 */
package tai.mengzhu.circle.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * 界面基类：按 getLayoutId() 设置布局，子类的 onCreate 完成后调用一次 initViews()
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Both hold this activity and are set in onCreate, so they are null before that.
     */
    protected BaseActivity activity;
    protected Context context;
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Runs inside super.onCreate, so a subclass can look up views right after calling it.
        setContentView(getLayoutId());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after the subclass onCreate and onStart, which is what lets initViews
        // rely on state set there.
        initViews();
    }

    public void showLoading(String text) {
        // Created once and reused, so repeated calls update the message instead of stacking
        // dialogs.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(text);
        loading.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) {
            loading.dismiss();
        }
    }

    protected void showTip(View view, String text) {
        // Uses the view's context, so the view must not be null.
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorTip(View view, String text) {
        // Shown exactly like a normal tip, as a short toast.
        showTip(view, text);
    }
}
