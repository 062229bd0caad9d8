/*
 * Takes a picture path and a source and target language as intent extras, sends the picture to the
 * image translator and shows the returned image, with an export button that saves it to the app's
 * save path. initViews checks the extras, then translatePicture enforces a usage counter, shows a
 * loading indicator and handles the asynchronous callback, which parses the JSON reply with Gson.
 * The static launcher builds the intent with the same three extra keys that initViews reads.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gesdjs.kerxas.nxcvw.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.quexin.pickmedialib.ImageUtils;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.PrefsStore;
import tai.mengzhu.circle.translate.BaiduTranslator;
import tai.mengzhu.circle.translate.TranslateCallback;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.PictureTranslateModel;

public final class TranslatePictureActivity extends AdActivity {
    private HashMap<Integer, View> viewCache;
    
    public static final Launcher launcher = new Launcher();

    /**
     * The counter "times" defaults to 1 and is raised before the request is sent, so failed
     * attempts count too; from an empty store, reads 1 through 14 pass and store 2 through 15, and
     * the next call reads 15 and only shows the busy toast, allowing 14 translations.
     */
    private final void translatePicture(String picturePath, String languageFrom, String languageTo) {
        // Translations are counted in the preferences and refused once the limit is reached
        PrefsStore prefsStore = new PrefsStore(this.context,"sp");
        if(prefsStore.getInt("times",1) >= 15){
            prefsStore.showBusyToast();
            return;
        }
        prefsStore.putInt("times",(prefsStore.getInt("times",1) + 1));
        // Both callbacks hide this indicator before doing anything else.
        showLoading("正在翻译...");
        BaiduTranslator.translateImage(this, picturePath, languageFrom, languageTo, new TranslateCallback() {
            @Override
            public void onError(String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    Gson gson = new Gson();
                    PictureTranslateModel model = gson.fromJson(result, PictureTranslateModel.class);
                    // An error_code of 0 marks success; any other code shows the reply's error
                    // message and closes the screen.
                    if (model.getError_code() == 0) {
                       PictureTranslateModel.DataModel dataModel = model.getData();
                        // The decoded bitmap is kept in a final local so the export listener later
                        // saves exactly the image being shown.
                        final Bitmap pastedBitmap = ImageUtils.decodeBitmap(dataModel.getPasteImg());
                        ((PhotoView) TranslatePictureActivity.this.getViewById(R.id.imv_photo)).setImageBitmap(pastedBitmap);
                        View exportButton = TranslatePictureActivity.this.getViewById(R.id.qib_export);
                        // The export button appears only after a successful result.
                        exportButton.setVisibility(View.VISIBLE);
                        exportButton.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                PermissionUtils.requestPermissions(activity, "保存图片", new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onDenied() {
                                        PermissionUtils.PermissionCallback.DefaultImpls.onDenied(this);
                                    }

                                    @Override
                                    public void onGranted() {
                                        // Saving runs on a new thread so the file write stays off
                                        // the UI thread; hiding the indicator and the toast are
                                        // posted back through runOnUiThread.
                                        TranslatePictureActivity.this.showLoading("导出中...");
                                        (new Thread(new Runnable() {
                                            public final void run() {
                                                ImageUtils.saveBitmap(context, pastedBitmap, App.getContext().getSavePath());
                                                TranslatePictureActivity.this.runOnUiThread(new Runnable() {
                                                     public final void run() {
                                                        TranslatePictureActivity.this.hideLoading();
                                                        Toast.makeText(context, "图片导出成功~", Toast.LENGTH_SHORT).show();
                                                     }
                                                });
                                            }
                                        })).start();
                                    }
                                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                            }
                        });
                    } else {
                        Toast.makeText(context, model.getError_msg(), Toast.LENGTH_SHORT).show();
                        TranslatePictureActivity.this.finish();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or decoding, such as malformed JSON or a missing
                    // data object, ends here and closes the screen.
                    e.printStackTrace();
                    Toast.makeText(context, "识别失败！", Toast.LENGTH_SHORT).show();
                    TranslatePictureActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_picture;
    }

    @Override
    protected void initViews() {
        getViewById(R.id.qib_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TranslatePictureActivity.this.finish();
            }
        });
        String picturePath = getIntent().getStringExtra("picturePath");
        String languageFrom = getIntent().getStringExtra("languageFrom");
        String languageTo = getIntent().getStringExtra("languageTo");

        // All three extras must be non-empty; otherwise the screen closes before any request is
        // made or banner ad is shown.
        if (TextUtils.isEmpty(picturePath) || TextUtils.isEmpty(languageFrom) || TextUtils.isEmpty(languageTo)) {
            Toast.makeText(this, "翻译参数错误！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        translatePicture(picturePath, languageFrom, languageTo);
        showBannerAd((FrameLayout)getViewById(R.id.adContainer), this.findViewById(R.id.bannerView2));
    }
    
    
    /**
     * Same cache lookup as in PhotographActivity: one findViewById per id, and a null result is
     * searched again on later calls.
     */
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View locView = viewCache.get(id);
        if (locView == null) {
            locView = findViewById(id);
            viewCache.put(id, locView);
        }
        return locView;
    }

    /**
     * The only instance is the static launcher field; the private constructor blocks any other.
     */
    public static final class Launcher {
        public final void start(Context context, String path, String lFrom, String lTo) {
            // A null context starts nothing; the extra keys match the ones initViews reads.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, TranslatePictureActivity.class, new Pair[]{TuplesKt.to("picturePath", path), TuplesKt.to("languageFrom", lFrom), TuplesKt.to("languageTo", lTo)});
            }

        }

        private Launcher() {
        }
    }

}
