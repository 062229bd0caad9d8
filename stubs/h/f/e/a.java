// 替身：RxHttp 的持久 Cookie（混淆名 h.f.e.a）：okhttp3.CookieJar，Cookie 存在给定文件里
package h.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public a(File file) {
        this.file = file;
        try {
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split("\t", 2);
                    HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
        } catch (IOException ignored) {
            // 读不出的文件当作没有 Cookie
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()));
            cookies.add(cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                lines.add((cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "\t" + cookie);
            }
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // 存不下时 Cookie 只留在内存里
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matched = new ArrayList<>();
        long now = System.currentTimeMillis();
        cookies.removeIf(cookie -> cookie.expiresAt() < now);
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                matched.add(cookie);
            }
        }
        return matched;
    }
}
