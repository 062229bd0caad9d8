/*
 * Runs a multiple-choice quiz screen: initViews reads a title and a type from the launching
 * Intent, loadQuestions picks a five-question slice from QueEntity, and updateView draws the
 * question at questionIndex with its options, optional picture and HTML text. Tapping an option on
 * a single-answer question goes through showAnswer, which records the letter in chosenAnswers,
 * bumps the right or wrong counter and marks the correct option. The tvPre and tvNext buttons move
 * questionIndex and redraw. Because chosenAnswers lives as long as the activity, returning to an
 * answered question replays showAnswer without scoring it again.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gesdjs.kerxas.nxcvw.R;
import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.QueEntity;

/**
 * The view fields below are filled by AskActivity_ViewBinding when ButterKnife.bind runs in
 * onCreate, and every method here dereferences them, so they must be bound before any of those
 * methods runs.
 */
@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    TextView tvQuestion;
    @BindView
    TextView optionA;
    @BindView
    ImageView cbA;
    @BindView
    TextView optionB;
    @BindView
    ImageView cbB;
    @BindView
    TextView optionC;
    @BindView
    ImageView cbC;
    @BindView
    TextView optionD;
    @BindView
    ImageView cbD;
    /**
     * update_right and update_wrong display rightCount and wrongCount as plain numbers.
     */
    @BindView
    TextView update_right;
    @BindView
    TextView update_wrong;
    @BindView
    FrameLayout bannerView;
    @BindView
    FrameLayout bannerView2;
    @BindView
    ConstraintLayout cl;
    @BindView
    ImageView img;

    /**
     * Assigned only in updateView; the option handlers and showAnswer read it, so it always refers
     * to the question currently on screen.
     */
    private QueEntity currentQuestion;
    private List<QueEntity> questions = new ArrayList<>();
    /**
     * Position in questions; every change is followed by updateView, which reads
     * questions.get(questionIndex).
     */
    private int questionIndex = 0;
    /**
     * Stays -1 when the Intent has no "type" extra; only 1, 2 and 3 load any questions.
     */
    private int quizType = -1;
    /**
     * Maps QueEntity.ID to the letter chosen for that question, so a question is scored once even
     * if the user navigates away and back.
     */
    private final Map<Integer, String> chosenAnswers = new HashMap<>();
    private String title;
    private int wrongCount = 0;
    private int rightCount = 0;
    /**
     * Read by the tvNext branch of onViewClick to decide whether to call showAd at index 4 instead
     * of advancing.
     */
    private boolean answered = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    // Initialize activity
    @Override
    protected void initViews() {
        // Both extras are written by start(); a missing "type" yields -1 and a missing "item"
        // yields null.
        quizType = getIntent().getIntExtra("type", -1);
        title = getIntent().getStringExtra("item");
        topBar.o(title);

        topBar.k(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);

        // Listeners are attached before loadQuestions renders the first question, so the options
        // respond from the first frame.
        bindOptionClicks();
        loadQuestions(quizType);
        showBannerAd(bannerView, bannerView2);
    }

    /**
     * 处理 ButterKnife 的统一点击事件
     */
    @OnClick
    public void onViewClick(View view) {
        // index holds the candidate new position; each early return leaves questionIndex and the
        // screen unchanged.
        int index;
        switch (view.getId()) {
            case R.id.tvPre:
                index = questionIndex;
                if (index == 0) {
                    showTip(topBar, "已经是第一题了");
                    return;
                }
                index--;
                break;
            case R.id.tvNext:
                // This check runs before the index-4 check: with five questions (indices 0–4),
                // pressing next on index 4 shows the tip and returns.
                if (questionIndex == questions.size() - 1) {
                    showTip(topBar, "已经是最后一题了");
                    return;
                }
                index = questionIndex;
                // At index 4 with answered false, showAd is called and the index is not moved
                // here; onNextQuestion below does the increment when it is invoked.
                if (index == 4 && !answered) {
                    showAd();
                    return;
                }
                index++;
                break;
            default:
                return;
        }
        // Commit the new position, then redraw from it.
        questionIndex = index;
        updateView();
    }

    // Close this page
    private void onBackClick(View view) {
        finish();
    }

    // Load question list according to type
    private void loadQuestions(int type) {
        // Type 1 takes items 0–4 of getData, type 2 items 5–9, type 3 items 0–4 of getData2; any
        // other type keeps the empty list, and updateView's questions.get(0) then throws
        // IndexOutOfBoundsException.
        if (type == 1) {
            questions = QueEntity.getData().subList(0, 5);
        } else if (type == 2) {
            questions = QueEntity.getData().subList(5, 10);
        } else if (type == 3) {
            questions = QueEntity.getData2().subList(0, 5);
        }
        updateView();
    }

    /**
     * Disabled views do not deliver clicks, so after an answer no further taps reach the option
     * handlers until updateView re-enables them.
     */
    private void setOptionsEnabled(boolean enabled) {
        cbA.setEnabled(enabled);
        cbB.setEnabled(enabled);
        cbC.setEnabled(enabled);
        cbD.setEnabled(enabled);
    }

    private void bindOptionClicks() {
        cbA.setOnClickListener(v -> onOptionAClick(v));
        cbB.setOnClickListener(v -> onOptionBClick(v));
        cbC.setOnClickListener(v -> onOptionCClick(v));
        cbD.setOnClickListener(v -> onOptionDClick(v));
    }

    /**
     * For a single-answer question the tap is final: showAnswer scores it and the options lock.
     * For a multi-answer question the tap only toggles the selected state and swaps between the
     * checked and unchecked icons.
     */
    private void onOptionAClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("A", true);
            setOptionsEnabled(false);
            return;
        }
        cbA.setSelected(!cbA.isSelected());
        cbA.setImageResource(cbA.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }

    /**
     * Same handling as onOptionAClick, applied to option B.
     */
    private void onOptionBClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("B", true);
            setOptionsEnabled(false);
            return;
        }

        cbB.setSelected(!cbB.isSelected());
        cbB.setImageResource(cbB.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }

    private void onOptionCClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("C", true);
            setOptionsEnabled(false);
            return;
        }
        cbC.setSelected(!cbC.isSelected());
        cbC.setImageResource(cbC.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }

    private void onOptionDClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("D", true);
            setOptionsEnabled(false);
            return;
        }

        cbD.setSelected(!cbD.isSelected());
        cbD.setImageResource(cbD.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
    }

    /**
     * Example: AnswerTrue "B", selection "A" with notifyScore true: "A" is stored for this ID,
     * wrongCount rises by one, cbB gets the selected icon and cbA the unselected one.
     */
    private void showAnswer(String selectedOption, boolean notifyScore) {
        chosenAnswers.put(currentQuestion.ID, selectedOption);
        // Case-insensitive, so a stored "a" would still match an answer of "A".
        boolean isCorrect = currentQuestion.AnswerTrue.equalsIgnoreCase(selectedOption);
        // updateView passes false when replaying a stored answer, which keeps the counters from
        // being bumped twice for one question.
        if (notifyScore) {
            updateScore(isCorrect);
        }

        // 显示用户的结果
        setOptionsEnabled(false);
        // The switch matches only the exact uppercase letters A–D; any other value marks no option
        // as correct.
        switch (currentQuestion.AnswerTrue) {
            case "A":
                cbA.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "B":
                cbB.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "C":
                cbC.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "D":
                cbD.setImageResource(R.mipmap.subject_item_double_sel);
                break;
        }
        // Only a wrong choice gets a visible mark of its own; a right choice is already shown by
        // the correct-option icon above.
        if (!isCorrect) {
            switch (selectedOption) {
                case "A":
                    cbA.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "B":
                    cbB.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "C":
                    cbC.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "D":
                    cbD.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
            }
        }
    }

    // Update the right/wrong counters
    @SuppressLint("SetTextI18n")
    private void updateScore(final boolean correct) {
        // Each call moves exactly one of the two counters and refreshes only its label.
        if (correct) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    /**
     * The plain-text set is immediately replaced by the parsed HTML; any img tags in Question are
     * resolved through GlideImageGetter and filled in once their bitmaps arrive.
     */
    private void showQuestionText() {
        tvQuestion.setText(currentQuestion.Question);
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new GlideImageGetter(), null));
    }

    /**
     * Advances by one and redraws with no end-of-list check, so it relies on being called only
     * when another question follows.
     */
    @Override
    protected void onNextQuestion() {
        super.onNextQuestion();
        questionIndex++;
        updateView();
    }

    @SuppressLint("SetTextI18n")
    private void updateView() {
        Log.d("89757", "updateView: " + questionIndex);
        // Throws IndexOutOfBoundsException if questions is empty or questionIndex is past its end.
        currentQuestion = questions.get(questionIndex);
        if (TextUtils.isEmpty(currentQuestion.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(currentQuestion.img).into(img);
        }

        // Reset icons and selection first, so state left from the previous question never shows on
        // this one.
        cbA.setImageResource(R.mipmap.bg_option);
        cbB.setImageResource(R.mipmap.bg_option);
        cbC.setImageResource(R.mipmap.bg_option);
        cbD.setImageResource(R.mipmap.bg_option);
        cbA.setSelected(false);
        cbB.setSelected(false);
        cbC.setSelected(false);
        cbD.setSelected(false);

        // 已选的题目
        if (chosenAnswers.containsKey(currentQuestion.ID)) {
            showAnswer(chosenAnswers.get(currentQuestion.ID), false); // 再次设置时禁止更新计分
            setOptionsEnabled(false);
        } else {
            setOptionsEnabled(true);
        }

        showQuestionText();

        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);
        cbC.setVisibility(View.VISIBLE);

        // TextUtils.isEmpty treats null and "" alike, so a question with no fourth answer hides
        // both the D text and its checkbox.
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
            optionD.setVisibility(View.VISIBLE);
            cbD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
            cbD.setVisibility(View.GONE);
        }
    }

    /**
     * Launch helper: item becomes the top bar title and type selects which question slice
     * loadQuestions uses.
     */
    public static void start(Context context, String item, int type) {
        Intent starter = new Intent(context, AskActivity.class);
        starter.putExtra("item", item);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * ButterKnife.bind runs after super.onCreate and fills the view fields and the tvPre/tvNext
     * click wiring.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Supplies drawables for HTML img tags: it returns an empty drawable at once and fills it when
     * Glide delivers the bitmap.
     */
    private class GlideImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // This same object is embedded in the Spanned text, so filling it later changes what
            // the TextView draws.
            LevelListDrawable drawable = new LevelListDrawable();
            RequestBuilder<Bitmap> glide = Glide.with(context).asBitmap();
            glide.load(source);
            glide.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        drawable.addLevel(1, 1, bitmapDrawable);
                        // The bounds are square, 0 to e_2.a(context, 100) on each side, whatever
                        // the bitmap's own size.
                        drawable.setBounds(0, 0, e_2.a(context, 100), e_2.a(context, 100));
                        drawable.setLevel(1);
                        tvQuestion.invalidate();
                        // Re-setting the same text makes the TextView measure the spans again and
                        // pick up the drawable's new bounds.
                        CharSequence t = tvQuestion.getText();
                        tvQuestion.setText(t);
                    }
                }
            });

            return drawable;
        }
    }

}
