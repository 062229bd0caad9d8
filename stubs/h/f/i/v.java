// 替身：RxHttp 的表单 POST（混淆名 h.f.i.v）。e 加字段，s 加文件（改为 multipart），d() 以字符串取回应答
package h.f.i;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class v {
    final String url;
    final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    v(String url) {
        this.url = url;
    }

    public v e(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public v s(String key, File file) {
        files.put(key, file);
        return this;
    }

    public u d() {
        return new u(this);
    }

    Request build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : fields.entrySet()) {
                multipart.addFormDataPart(field.getKey(), field.getValue());
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                // Every file part is sent as application/octet-stream, whereas RxHttp guesses the
                // part type from the file name.
                RequestBody content = RequestBody.create(file.getValue(), MediaType.get("application/octet-stream"));
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(), content);
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
