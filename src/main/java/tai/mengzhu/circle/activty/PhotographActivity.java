package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gesdjs.kerxas.nxcvw.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import tai.mengzhu.circle.util.CameraController;
import tai.mengzhu.circle.util.LanguageLists;
import tai.mengzhu.circle.view.LanguageDialog;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.LanguageModel;

public final class PhotographActivity extends AdActivity {
    private String languageFrom = "auto";
    private String languageTo = "en";
    private CameraController camera;
    private HashMap viewCache;

    public static final BaseActivity access$getBaseActivity$p(PhotographActivity $this) {
        return $this.activity;
    }

    public static final CameraController access$getCamera$p(PhotographActivity $this) {
        return $this.camera;
    }

    public static final String access$getLanguageFrom$p(PhotographActivity $this) {
        return $this.languageFrom;
    }

    public static final String access$getLanguageTo$p(PhotographActivity $this) {
        return $this.languageTo;
    }

    public static final Context access$getContext(PhotographActivity $this) {
        return $this.context;
    }

    public static final void access$setLanguageFrom$p(PhotographActivity $this, String p1) {
        $this.languageFrom = p1;
    }

    public static final void access$setLanguageTo$p(PhotographActivity $this, String p1) {
        $this.languageTo = p1;
    }

    private final void bindClickListeners() {
        QMUIAlphaTextView qMUIAlphaTextView = (QMUIAlphaTextView) getViewById(R.id.qtv_language1);
        qMUIAlphaTextView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LanguageDialog languageDialog = new LanguageDialog(PhotographActivity.this);
                languageDialog.setItems(LanguageLists.getLanguagesWithAuto(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        LanguageModel languageModel = (LanguageModel)LanguageLists.getLanguagesWithAuto().get(i);
                        PhotographActivity.access$setLanguageFrom$p(PhotographActivity.this, languageModel.getCode());
                        QMUIAlphaTextView qMUIAlphaTextView = (QMUIAlphaTextView)PhotographActivity.this.getViewById(R.id.qtv_language1);
                        qMUIAlphaTextView.setText(languageModel.getTitle());
                    }
                });
                languageDialog.show();
            }
        });
        QMUIAlphaTextView qMUIAlphaTextView1 = (QMUIAlphaTextView) getViewById(R.id.qtv_language2);
        qMUIAlphaTextView1.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LanguageDialog languageDialog = new LanguageDialog(PhotographActivity.this);
                languageDialog.setItems(LanguageLists.getLanguages(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        LanguageModel languageModel = (LanguageModel)LanguageLists.getLanguages().get(i);
                        PhotographActivity.access$setLanguageTo$p(PhotographActivity.this, languageModel.getCode());
                        QMUIAlphaTextView qMUIAlphaTextView = (QMUIAlphaTextView)PhotographActivity.this.getViewById(R.id.qtv_language2);
                        qMUIAlphaTextView.setText(languageModel.getTitle());
                    }
                });
                languageDialog.show();
            }
        });
        QMUIAlphaImageButton qMUIAlphaImageButton = (QMUIAlphaImageButton) getViewById(R.id.qib_swap);
        qMUIAlphaImageButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Swapping is not possible while the source language is detected automatically
                if (Intrinsics.areEqual(PhotographActivity.access$getLanguageFrom$p(PhotographActivity.this), "auto"))
                    return;
                String text1 = PhotographActivity.access$getLanguageFrom$p(PhotographActivity.this);
                QMUIAlphaTextView qMUIAlphaTextView = (QMUIAlphaTextView)PhotographActivity.this.getViewById(R.id.qtv_language1);
                String text2 = qMUIAlphaTextView.getText().toString();
                TextView textView = (QMUIAlphaTextView)PhotographActivity.this.getViewById(R.id.qtv_language1);
                QMUIAlphaTextView qMUIAlphaTextView1 = (QMUIAlphaTextView)PhotographActivity.this.getViewById(R.id.qtv_language2);
                textView.setText(qMUIAlphaTextView1.getText());
                TextView textView1 = (QMUIAlphaTextView)PhotographActivity.this.getViewById(R.id.qtv_language2);
                textView1.setText(text2);
                PhotographActivity.access$setLanguageFrom$p(PhotographActivity.this, PhotographActivity.access$getLanguageTo$p(PhotographActivity.this));
                PhotographActivity.access$setLanguageTo$p(PhotographActivity.this, text1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photograph;
    }

    @Override
    protected void initViews() {
        // TYPE 0 only returns the taken picture; any other type translates it
        final int type = getIntent().getIntExtra("TYPE", 0);
        RelativeLayout relativeLayout = (RelativeLayout) getViewById(R.id.rl_photograph);
        relativeLayout.setVisibility((type == 0) ? 8 : 0);
        TextureView textureView = (TextureView) getViewById(R.id.texture_view);
        this.camera = new CameraController(this, textureView);
        this.camera.initCamera();
        CameraController cameraController = this.camera;
        if (cameraController != null) {
            cameraController.setOnPhotoSavedListener(new CameraController.PictureCallback() {
                @Override
                public void onPhotoSaved(String picturePath) {
                    if (type == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("picturePath", picturePath);
                        setResult(-1, intent);
                    } else {
                        TranslatePictureActivity.launcher.start(PhotographActivity.access$getContext(PhotographActivity.this), picturePath, PhotographActivity.access$getLanguageFrom$p(PhotographActivity.this), PhotographActivity.access$getLanguageTo$p(PhotographActivity.this));
                    }
                    PhotographActivity.this.finish();
                }
            });
        }
        ((QMUIAlphaImageButton) getViewById(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PhotographActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) getViewById(R.id.qib_flash)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ImageButton imgFlash = (QMUIAlphaImageButton)PhotographActivity.this.getViewById(R.id.qib_flash);
                ImageButton imgFlash2 = (QMUIAlphaImageButton)PhotographActivity.this.getViewById(R.id.qib_flash);
                imgFlash.setSelected(!imgFlash2.isSelected());
                ImageButton imgFlash3 = (QMUIAlphaImageButton)PhotographActivity.this.getViewById(R.id.qib_flash);
                if (imgFlash3.isSelected()) {
                    ((QMUIAlphaImageButton) PhotographActivity.this.getViewById(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_t);
                    CameraController camera = PhotographActivity.access$getCamera$p(PhotographActivity.this);
                    if (camera != null)
                        camera.setFlashEnabled(true);
                } else {
                    ((QMUIAlphaImageButton) PhotographActivity.this.getViewById(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);
                    CameraController camera = PhotographActivity.access$getCamera$p(PhotographActivity.this);
                    if (camera != null)
                        camera.setFlashEnabled(false);
                }
            }
        });
        ((QMUIAlphaImageButton) getViewById(R.id.qib_take)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BaseActivity baseActivity = PhotographActivity.access$getBaseActivity$p(PhotographActivity.this);
                PermissionUtils.requestPermissions(baseActivity, "保存翻译图片", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        PermissionUtils.PermissionCallback.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        CameraController camera = PhotographActivity.access$getCamera$p(PhotographActivity.this);
                        if (camera != null)
                            camera.takePicture();
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        if (type != 0)
            bindClickListeners();
        showBannerAd((FrameLayout)getViewById(R.id.adContainer), (ViewGroup)findViewById(R.id.bannerView2));
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraController cameraController = this.camera;
        if (cameraController != null)
            cameraController.releaseCamera();
        this.camera = null;
    }

    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View locView = (View)viewCache.get(id);
        if (locView == null) {
            locView = findViewById(id);
            viewCache.put(id, locView);
        }
        return locView;
    }
}
