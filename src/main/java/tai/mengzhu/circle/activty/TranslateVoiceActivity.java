/*
 * Runs a hold-to-talk voice translation screen. Pressing the record button opens a recording
 * dialog and starts recognition on an AsrClient with two language codes, and releasing it
 * dismisses the dialog and stops recognition. Each result comes back through the callback set in
 * initViews and is appended to the adapter as a left or right chat bubble. A list dialog sets
 * languageIndex, from which updateLanguage derives toLanguage, relabels the second radio button
 * and reloads the demo conversation. The radio group picks which side is speaking, and views are
 * looked up once and kept in viewCache.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gesdjs.kerxas.nxcvw.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;

import vendor.permissions.core.PermissionChecker;
import speech.asr.AsrClient;
import speech.asr.AsrConfig;
import app.translate.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.TranslateVoiceAdapter;
import tai.mengzhu.circle.entity.TranslateVoiceModel;
import tai.mengzhu.circle.util.PrefsStore;
import tai.mengzhu.circle.util.LanguageLists;

public final class TranslateVoiceActivity extends AdActivity {

    /**
     * Title for the recording dialog; it takes the text of whichever radio button was last checked
     * and starts as the Chinese-speaker label.
     */
    private String languageLabel = "说中文";
    /**
     * A position in this array becomes languageIndex and picks the branch in updateLanguage, so
     * the order must match those cases; index 0 falls to the default English branch.
     */
    private final String[] languageNames = new String[]{"中英对话", "中日对话", "中韩对话", "中泰对话", "中德对话", "中俄对话", "中法对话", "中西对话"};
    /**
     * Stays Chinese; only toLanguage changes when another pair is chosen.
     */
    private String fromLanguage = Language.Chinese.getCode();
    private String toLanguage = Language.English.getCode();
    /**
     * Starts at 0, which matches the English defaults and the Chinese–English demo list.
     */
    private int languageIndex;
    private TranslateVoiceAdapter adapter;
    private AsrClient translator;
    /**
     * Non-null only between a press that opened the recording dialog and the release that follows;
     * the release handler uses it as the signal to stop the translator.
     */
    private Dialog dialog;
    /**
     * Created lazily by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_voice;
    }

    @Override
    protected void initViews() {
        findViewCached(tai.mengzhu.circle.R.id.qib_back).setOnClickListener(v -> finish());

        findViewCached(tai.mengzhu.circle.R.id.qib_clear).setOnClickListener(v -> {
            if (adapter != null) {
                adapter.T(new ArrayList<>());
            }
        });

        // Launch counter: from the 15th launch on the screen is not set up
        PrefsStore prefsStore = new PrefsStore(activity, "sp");
        int times = prefsStore.getInt("times", 1);
        // The clear button listener is attached before this early return, which leaves adapter
        // null, and that is why its handler tests adapter for null.
        if (times >= 15) {
            prefsStore.clear();
            return;
        }
        prefsStore.putInt("times", times + 1);

        setupListeners();

        // The initial list is the Chinese–English demo, matching languageIndex 0.
        adapter = new TranslateVoiceAdapter(LanguageLists.getVoiceDemoZhEn());
        RecyclerView recyclerTranslateVoice = (RecyclerView) findViewCached(tai.mengzhu.circle.R.id.recycler_translate_voice);
        recyclerTranslateVoice.setLayoutManager(new LinearLayoutManager(this));
        recyclerTranslateVoice.setAdapter(adapter);

        AsrConfig config = new AsrConfig("YOUR_APP_ID", "YOUR_SECRET_KEY");
        translator = new AsrClient(TranslateVoiceActivity.this, config);
        // Only callbacks with index 0 are handled; any other index is ignored.
        translator.setCallback((index, result) -> {
            if (index == 0) {
                if (result.getErrorCode() == 0) {
                    TranslateVoiceModel model;
                    // A result whose source code is Chinese uses the left bubble layout and any
                    // other source uses the right one, so the two speakers appear on opposite
                    // sides.
                    if (Objects.equals(result.getFrom(), Language.Chinese.getCode())) {
                        model = new TranslateVoiceModel(R.layout.item_translate_voice_left);
                    } else {
                        model = new TranslateVoiceModel(R.layout.item_translate_voice_right);
                    }
                    model.setContent(result.getSrc());
                    model.setTranslation(result.getDst());
                    if (adapter != null) {
                        adapter.c(model);
                    }
                    // Scrolls after appending so the newest message stays in view.
                    scrollToBottom();
                } else {
                    // A nonzero error code prints the text and error to stdout and passes the back
                    // button view to showErrorTip; nothing is added to the list.
                    System.out.println("最终识别结果：" + result.getSrc());
                    System.out.println("语音翻译出错 错误码：" + result.getErrorCode() + " 错误信息：" + result.getErrorMessage());
                    showErrorTip(findViewCached(tai.mengzhu.circle.R.id.qib_back), "识别失败！");
                }
            }
        });
        showBannerAd((FrameLayout) findViewCached(tai.mengzhu.circle.R.id.bannerView), findViewById(R.id.bannerView2));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {

        findViewCached(tai.mengzhu.circle.R.id.qtv_language).setOnClickListener(v -> {
            QMUIDialog.b builder = new QMUIDialog.b(TranslateVoiceActivity.this);
            // Picking the pair already in use only closes the dialog; a different index is stored
            // and applied through updateLanguage.
            builder.D(languageNames, (dialog, index) -> {
                dialog.dismiss();
                if (languageIndex != index) {
                    languageIndex = index;
                    updateLanguage();
                }
            });
            builder.v();
        });

        ((RadioGroup) findViewCached(tai.mengzhu.circle.R.id.rg_translate_voice)).setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button;
            // Any other id, including -1 when the group is cleared, leaves languageLabel as it
            // was.
            switch (checkedId) {
                case R.id.rb_translate_voice1:
                    button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice1);
                    languageLabel = button.getText().toString();
                    break;
                case R.id.rb_translate_voice2:
                    button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                    languageLabel = button.getText().toString();
                    break;
                default:
                    break;
            }
        });

        // Hold to record and translate, release to stop
        findViewCached(tai.mengzhu.circle.R.id.qib_record).setOnTouchListener((v, event) -> {
            // Returning true for every event consumes the gesture, so the matching ACTION_UP is
            // delivered to this listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (PermissionChecker.isGranted(TranslateVoiceActivity.this, "android.permission.RECORD_AUDIO")) {
                        showRecordingDialog();

                        RadioButton radioButton = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                        // With the second button checked, the two codes are passed in swapped
                        // order: for the default pair this gives (English code, Chinese code)
                        // instead of (Chinese code, English code).
                        if (radioButton.isChecked()) {
                            if (translator != null) {
                                translator.startRecognition(toLanguage, fromLanguage);
                            }
                        } else {
                            if (translator != null) {
                                translator.startRecognition(fromLanguage, toLanguage);
                            }
                        }
                    } else {
                        // Without record permission, no dialog opens and recognition does not
                        // start on this press; storage and audio permissions are both requested,
                        // and the callback's onFailed does nothing.
                        PermissionHelper.request(activity, "录音翻译功能", new TranslateVoicePermissionCallback(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A press that only requested permission left dialog null, so its release
                    // skips stop; recognition is stopped only after a press that opened the
                    // dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                        if (translator != null) {
                            translator.stop();
                        }
                    }
                    break;
            }
            return true;
        });
    }

    private void scrollToBottom() {
        if (adapter != null) {
            RecyclerView recyclerTranslateVoice = (RecyclerView) findViewCached(tai.mengzhu.circle.R.id.recycler_translate_voice);
            // Targets the last position, itemCount - 1, so for example 5 items scroll to position
            // 4.
            recyclerTranslateVoice.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void showRecordingDialog() {
        // A new dialog is built on every press and overwrites the field.
        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_voice);
        TextView tvTitle = dialog.findViewById(tai.mengzhu.circle.R.id.tv_title);
        tvTitle.setText(languageLabel);
        // Glide loads the animated recording image into the dialog.
        Glide.with(this).load(R.mipmap.ic_record_gif).into((ImageView) dialog.findViewById(tai.mengzhu.circle.R.id.iv_record));

        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void updateLanguage() {
        TextView qtvLanguage = (TextView) findViewCached(tai.mengzhu.circle.R.id.qtv_language);
        // For example, index 1 shows "中日对话翻译".
        qtvLanguage.setText(languageNames[languageIndex] + "翻译");
        RadioButton button;
        // Each case sets toLanguage, the second button's text and the demo list for that pair.
        // Index 0 and any value outside 1–7 take the English default.
        switch (languageIndex) {
            case 1:
                toLanguage = Language.Japanese.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("日本語を話す");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhJa());
                }
                break;
            case 2:
                toLanguage = Language.Korean.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("한국말을하다");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhKo());
                }
                break;
            case 3:
                toLanguage = Language.Thai.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("พูดภาษาไทย");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhTh());
                }
                break;
            case 4:
                toLanguage = Language.German.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("Sprechen Sie Deutsch");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhDe());
                }
                break;
            case 5:
                toLanguage = Language.Russian.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("говорить по - русски");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhRu());
                }
                break;
            case 6:
                toLanguage = Language.French.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("Français parlé");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhFr());
                }
                break;
            case 7:
                toLanguage = Language.Spanish.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("Habla español");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhEs());
                }
                break;
            default:
                toLanguage = Language.English.getCode();
                button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
                button.setText("Speak English");
                if (adapter != null) {
                    adapter.d(LanguageLists.getVoiceDemoZhEn());
                }
                break;
        }
        scrollToBottom();

        ((RadioGroup) findViewCached(tai.mengzhu.circle.R.id.rg_translate_voice)).check(R.id.rb_translate_voice1);
        button = (RadioButton) findViewCached(tai.mengzhu.circle.R.id.rb_translate_voice2);
        // The second button is hidden for indexes above 1, leaving only the Chinese side for
        // Korean through Spanish; it stays visible for English (0) and Japanese (1).
        button.setVisibility(languageIndex > 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Calls findViewById only on a cache miss. A null result is stored, but because get returns
     * null for it, the same id is looked up again on the next call.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
