// 替身：pickmedialib 的文件名工具，按时间生成不重复的名字
package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileNameUtils {
    private static final AtomicInteger counter = new AtomicInteger();

    private FileNameUtils() {
    }

    public static String createName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + "_" + counter.incrementAndGet();
    }
}
