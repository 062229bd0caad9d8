/*
 * Returns the hardware address of the first network interface that reports one, formatted as
 * lowercase hex pairs joined by colons. Any exception is logged through AsrLog and leads to an
 * empty string, as does finding no interface with an address.
 */
package speech.asr.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备的 MAC 地址，取自网络接口；读不到时为空串
 */
public class DeviceMacUtils {

    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Interfaces whose address is null or empty are skipped rather than producing an
                // empty string.
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    // %02x prints each signed byte as two unsigned hex digits, e.g. byte -1
                    // becomes ff and 10 becomes 0a.
                    mac.append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // Catches everything, for example a null interface list, and falls through to the
            // empty string.
            AsrLog.warn("DeviceMacUtils", "no mac: " + e);
        }
        return "";
    }
}
