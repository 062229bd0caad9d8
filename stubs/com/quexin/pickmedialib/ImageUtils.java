// 替身：pickmedialib 的图片工具。decodeBitmap 解 base64 图片，saveBitmap 存成 PNG 放进目录并通知媒体库
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.quexin.pickmedialib.utils.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        File file = new File(dir, "img_" + FileNameUtils.createName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaUtils.notifyMediaFile(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
