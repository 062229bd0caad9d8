/*
 * Application subclass that keeps itself in a static field for global access, runs HttpInitializer
 * at startup, and hands out named folders under the external files directory.
 */
package tai.mengzhu.circle;

import android.app.Application;

import java.io.File;

import tai.mengzhu.circle.util.HttpInitializer;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before HttpInitializer.setup, so getContext() already returns this instance during
        // setup.
        context = this;
        HttpInitializer.setup(this);
    }

    /**
     * 导出图片的目录
     */
    public String getSavePath() {
        return folder("save");
    }

    /**
     * 拍照图片的目录
     */
    public String getImagePath() {
        return folder("image");
    }

    private String folder(String name) {
        // getExternalFilesDir(null) can return null; File then treats the name as a path relative
        // to the working directory.
        File folder = new File(getExternalFilesDir(null), name);
        // The result is ignored; an existing folder makes mkdirs return false, and the path is
        // returned either way.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
