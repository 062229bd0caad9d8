/*
 * Shows a live camera preview, lets the user toggle the flash and take a picture once storage
 * permission is granted, then either returns the saved picture's path to the caller or passes it
 * with the chosen language pair to TranslatePictureActivity. The integer extra "TYPE" picks the
 * path: with 0 the language bar stays hidden and its listeners are never bound; with any other
 * value the codes in languageFrom and languageTo are set through dialogs and read when the photo
 * is saved. The CameraController is created in initViews, used by the button listeners and
 * released in onDestroy.
 */
package tai.mengzhu.circle.activty;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gesdjs.kerxas.nxcvw.R;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import java.util.HashMap;

import tai.mengzhu.circle.util.CameraController;
import tai.mengzhu.circle.util.LanguageLists;
import tai.mengzhu.circle.view.LanguageDialog;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.LanguageModel;

public final class PhotographActivity extends AdActivity {
    /**
     * Source language code; it starts as "auto", and while it is "auto" the swap button does
     * nothing.
     */
    private String languageFrom = "auto";
    private String languageTo = "en";
    /**
     * Set to null in onDestroy; the flash and shutter listeners check it for null before each use.
     */
    private CameraController camera;
    /**
     * Lazily created cache of views keyed by id, filled only through getViewById.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Binds the two language pickers and the swap button; initViews calls it only in translate
     * mode (TYPE not 0).
     */
    private final void bindClickListeners() {
        getViewById(R.id.qtv_language1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LanguageDialog languageDialog = new LanguageDialog(PhotographActivity.this);
                languageDialog.setItems(LanguageLists.getLanguagesWithAuto(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // The clicked position indexes a fresh call to getLanguagesWithAuto, so
                        // that call must return the list in the same order as the dialog showed
                        // it.
                        LanguageModel languageModel = LanguageLists.getLanguagesWithAuto().get(i);
                        languageFrom = languageModel.getCode();
                        ((TextView) getViewById(R.id.qtv_language1)).setText(languageModel.getTitle());
                    }
                });
                languageDialog.show();
            }
        });
        getViewById(R.id.qtv_language2).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LanguageDialog languageDialog = new LanguageDialog(PhotographActivity.this);
                languageDialog.setItems(LanguageLists.getLanguages(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // As above, the position is resolved against getLanguages, the same list
                        // the dialog was given.
                        LanguageModel languageModel = LanguageLists.getLanguages().get(i);
                        languageTo = languageModel.getCode();
                        ((TextView) getViewById(R.id.qtv_language2)).setText(languageModel.getTitle());
                    }
                });
                languageDialog.show();
            }
        });
        getViewById(R.id.qib_swap).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Swapping is not possible while the source language is detected automatically
                if ("auto".equals(languageFrom))
                    return;
                // Codes and labels are swapped together so each label keeps matching its code,
                // e.g. "en" to "fr" becomes "fr" to "en" with the two titles exchanged.
                String codeFrom = languageFrom;
                TextView labelFrom = (TextView) getViewById(R.id.qtv_language1);
                String titleFrom = labelFrom.getText().toString();
                TextView labelTo = (TextView) getViewById(R.id.qtv_language2);
                labelFrom.setText(labelTo.getText());
                labelTo.setText(titleFrom);
                languageFrom = languageTo;
                languageTo = codeFrom;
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
        // The language bar is visible only in translate mode.
        relativeLayout.setVisibility((type == 0) ? View.GONE : View.VISIBLE);
        TextureView textureView = (TextureView) getViewById(R.id.texture_view);
        this.camera = new CameraController(this, textureView);
        this.camera.initCamera();
        if (camera != null) {
            camera.setOnPhotoSavedListener(new CameraController.PictureCallback() {
                @Override
                public void onPhotoSaved(String picturePath) {
                    // In return mode the path goes back as the "picturePath" result extra;
                    // otherwise the language pair as it stands at this moment is passed on.
                    if (type == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("picturePath", picturePath);
                        setResult(RESULT_OK, intent);
                    } else {
                        TranslatePictureActivity.launcher.start(context, picturePath, languageFrom, languageTo);
                    }
                    // Finishing in both branches means each opening of this screen handles one
                    // picture.
                    PhotographActivity.this.finish();
                }
            });
        }
        getViewById(R.id.qib_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PhotographActivity.this.finish();
            }
        });
        getViewById(R.id.qib_flash).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ImageButton imgFlash = (ImageButton) getViewById(R.id.qib_flash);
                // The button's selected state is the flash state: it is toggled first, then the
                // icon and the camera flag follow it.
                imgFlash.setSelected(!imgFlash.isSelected());
                if (imgFlash.isSelected()) {
                    imgFlash.setImageResource(R.mipmap.ic_photograph_flash_t);
                    if (camera != null)
                        camera.setFlashEnabled(true);
                } else {
                    imgFlash.setImageResource(R.mipmap.ic_photograph_flash_f);
                    if (camera != null)
                        camera.setFlashEnabled(false);
                }
            }
        });
        getViewById(R.id.qib_take).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The picture is taken only after write-storage permission is granted; a denial
                // falls back to the callback's default handling.
                PermissionUtils.requestPermissions(activity, "保存翻译图片", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        PermissionUtils.PermissionCallback.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        if (camera != null)
                            camera.takePicture();
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        if (type != 0)
            bindClickListeners();
        showBannerAd((FrameLayout)getViewById(R.id.adContainer), findViewById(R.id.bannerView2));
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release makes any later listener call skip the camera.
        if (camera != null)
            camera.releaseCamera();
        this.camera = null;
    }

    /**
     * Looks each id up with findViewById once and serves later calls from the cache; a null result
     * is stored, but because get then returns null it is searched again on the next call.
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
}
