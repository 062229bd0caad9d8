/*
 * Connects AskActivity's annotated fields and its onViewClick method to views inside the given
 * root view. The constructor assigns each field from c.c, passing the root view, a layout id, a
 * description string and the expected class, then gives the tvPre and tvNext views listeners that
 * forward taps to target.onViewClick. ButterKnife.bind in AskActivity.onCreate leads here, so all
 * fields are set before the activity uses them.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gesdjs.kerxas.nxcvw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AskActivity_ViewBinding implements Unbinder {
    @UiThread
    public AskActivity_ViewBinding(final AskActivity target, View view) {
        target.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvQuestion = c.c(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.optionA = c.c(view, R.id.optionA, "field 'optionA'", TextView.class);
        target.cbA = c.c(view, R.id.cbA, "field 'cbA'", ImageView.class);
        target.optionB = c.c(view, R.id.optionB, "field 'optionB'", TextView.class);
        target.cbB = c.c(view, R.id.cbB, "field 'cbB'", ImageView.class);
        target.optionC = c.c(view, R.id.optionC, "field 'optionC'", TextView.class);
        target.cbC = c.c(view, R.id.cbC, "field 'cbC'", ImageView.class);
        target.optionD = c.c(view, R.id.optionD, "field 'optionD'", TextView.class);
        target.cbD = c.c(view, R.id.cbD, "field 'cbD'", ImageView.class);
        target.img = c.c(view, R.id.img, "field 'img'", ImageView.class);
        target.update_right = c.c(view, R.id.update_right, "field 'update_right'", TextView.class);
        // The update_wrong field is taken from the view whose id is R.id.update_rong.
        target.update_wrong = c.c(view, R.id.update_rong, "field 'update_wrong'", TextView.class);
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = c.c(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        target.cl = c.c(view, R.id.cl, "field 'cl'", ConstraintLayout.class);
        // Both buttons feed one method, which tells them apart by view id.
        View view1 = c.b(view, R.id.tvPre, "method 'onViewClick'");
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        View view2 = c.b(view, R.id.tvNext, "method 'onViewClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
