/*
 * Wraps one named SharedPreferences file, opened in MODE_PRIVATE, for reading and writing ints and
 * clearing it. It also shows a short fixed "network busy" toast through the same context.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class PrefsStore {

  private final Context context;
  private final String prefsName;

  public PrefsStore(Context context, String prefsName) {
    this.context = context;
    this.prefsName = prefsName;
  }

  /**
   * Each write gets a fresh editor; apply() updates memory at once and writes to disk in the
   * background, so callers do not wait on I/O.
   */
  private SharedPreferences.Editor editor() {
    return preferences().edit();
  }

  private SharedPreferences preferences() {
    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  public int getInt(String key, int defaultValue) {
    return preferences().getInt(key, defaultValue);
  }

  public void putInt(String key, int value) {
    editor().putInt(key, value).apply();
  }

  public void clear() {
    editor().clear().apply();
  }

  public void showBusyToast() {
    Toast.makeText(context, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
  }

}
