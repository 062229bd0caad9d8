// 替身：RxHttp 的缓存设置（混淆名 h.e_2）。h(目录, 大小, 模式) 打开缓存，j(键...) 列出不计入缓存键的字段
package h;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.security.DigestUtils;
import h.f.b.b;

public final class e_2 {
    private static File cacheDir;
    private static long maxSize;
    private static b cacheMode;
    private static final Set<String> excludeKeys = new HashSet<>();

    private e_2() {
    }

    public static void h(File dir, long size, b mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludeKeys.addAll(Arrays.asList(keys));
    }

    public static String cacheKey(String url, Map<String, String> fields) {
        Map<String, String> kept = new TreeMap<>(fields);
        kept.keySet().removeAll(excludeKeys);
        return DigestUtils.md5(url + kept);
    }

    public static void writeCache(String key, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The size limit here applies to each body on its own, and old entries are never evicted.
        // RxHttp's disk cache instead limits the total size and evicts older entries to stay under
        // it.
        if (cacheMode == null || bytes.length > maxSize || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        try {
            Files.write(new File(cacheDir, key).toPath(), bytes);
        } catch (IOException ignored) {
            // 缓存写不进去时只是少一份缓存
        }
    }

    public static String readCache(String key) {
        File file = cacheMode == b.REQUEST_NETWORK_FAILED_READ_CACHE ? new File(cacheDir, key) : null;
        try {
            return file != null && file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
