/*
 * Base for screens with ads: showBannerAd shows or hides the banner containers according to
 * isAdEnabled(), and showAd goes straight to onNextQuestion, which subclasses override to move on.
 */
package tai.mengzhu.circle.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * 带广告的界面基类。广告网络不在此重建（替身）：不展示任何广告，横幅容器保持为空，
 * 插屏广告 showAd() 像关闭了广告一样直接进入 onNextQuestion()
 */
public abstract class AdActivity extends BaseActivity {

    protected boolean isAdEnabled() {
        return true;
    }

    protected void showBannerAd(FrameLayout bannerView, ViewGroup bannerView2) {
        // GONE rather than INVISIBLE, so a subclass returning false from isAdEnabled leaves no
        // empty space where the banners were.
        int visibility = isAdEnabled() ? View.VISIBLE : View.GONE;
        if (bannerView != null) {
            bannerView.setVisibility(visibility);
        }
        if (bannerView2 != null) {
            bannerView2.setVisibility(visibility);
        }
    }

    protected void showAd() {
        // Called synchronously, so the next question is shown before showAd returns.
        onNextQuestion();
    }

    protected void onNextQuestion() {
    }
}
