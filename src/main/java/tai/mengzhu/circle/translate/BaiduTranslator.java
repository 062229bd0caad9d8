/*
 * Sends text or an image to a remote translation service and reports the outcome through
 * TranslateCallback. Each method builds a signature from an app id, the content, a timestamp salt
 * and a secret using Md5Util, then passes the parameters through the t.o chain with the owner
 * given to h_2.c. Text replies are parsed as JSON into a translated string or an error message;
 * image replies are handed back as raw text. A null callback makes every outcome silent.
 */
package tai.mengzhu.circle.translate;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.h_2;

import e.a.a.g.a;

import h.f.i.t;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaiduTranslator {
    /**
     * 普通文本翻译
     *
     * @param owner    生命周期持有者
     * @param text     待翻译的文本
     * @param from     源语言
     * @param to       目标语言
     * @param callback 翻译结果回调
     */
    public static void translateText(LifecycleOwner owner, String text, String from, String to, TranslateCallback callback) {
        String api = "http://api.fanyi.baidu.com/api/trans/vip/translate";
        String appid = "YOUR_APP_ID";
        String secret = "YOUR_SECRET_KEY";
        // The current time in milliseconds serves as the salt; it is sent with the request and
        // mixed into the signature.
        String salt = String.valueOf(System.currentTimeMillis());
        // The signature is the MD5 hex of appid, text, salt and secret joined in that order, with
        // no separators.
        String sign = Md5Util.md5(appid + text + salt + secret);
        t.o(api)
                .e("q", text)
                .e("from", from)
                .e("to", to)
                .e("appid", appid)
                .e("salt", salt)
                .e("sign", sign)
                .d()
                .g(h_2.c(owner))
                .a(new a<String>() {
                    @Override
                    public void b() {

                    }

                    @Override
                    public void e(String text) {
                        if (callback != null) {
                            try {
                                JSONObject object = new JSONObject(text);
                                // The two checks are independent, so a body with both keys calls
                                // onError and then onSuccess.
                                if (object.has("error_code")) {
                                    String errorMessage = object.getString("error_msg");
                                    System.out.println(errorMessage);
                                    callback.onError(errorMessage);
                                }
                                if (object.has("trans_result")) {
                                    JSONArray jsonArray = object.getJSONArray("trans_result");
                                    // Only the first entry of trans_result is used; a multi-line
                                    // input's later entries are dropped.
                                    JSONObject result = jsonArray.getJSONObject(0);
                                    callback.onSuccess(result.getString("dst"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onError("parse error");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) callback.onError("request error");
                    }
                });
    }

    /**
     * 图片翻译
     *
     * @param owner     生命周期持有者
     * @param imagePath 待翻译图片路径
     * @param from      源语言
     * @param to        目标语言
     * @param callback  翻译结果回调
     */
    public static void translateImage(LifecycleOwner owner, String imagePath, String from, String to, TranslateCallback callback) {
        String api = "https://fanyi-api.baidu.com/api/trans/sdk/picture";
        String appid = "YOUR_APP_ID";
        String secret = "YOUR_SECRET_KEY";
        String salt = String.valueOf(System.currentTimeMillis());
        String cuid = "APICUID";
        String mac = "mac";
        File file = new File(imagePath);
        // md5File returns null for a missing path, and the concatenation below then contains the
        // text "null".
        String md5 = Md5Util.md5File(file);
        // For images the signature covers the file's MD5 rather than its content, plus cuid and
        // mac, and is lowercased.
        String sign = Md5Util.md5(appid + md5 + salt + cuid + mac + secret).toLowerCase();
        t.o(api)
                .s("image", file)
                .e("from", from)
                .e("to", to)
                .e("appid", appid)
                .e("salt", salt)
                .e("sign", sign)
                .e("cuid", cuid)
                .e("mac", mac)
                .e("version", "3")
                .e("paste", "1")
                .d()
                .g(h_2.c(owner))
                .a(new a<String>() {
                    @Override
                    public void b() {

                    }

                    @Override
                    public void e(String text) {
                        // Image results are not parsed: the raw reply text, error replies
                        // included, goes to onSuccess.
                        if (callback != null) callback.onSuccess(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) callback.onError("request error");
                    }
                });
    }
}
