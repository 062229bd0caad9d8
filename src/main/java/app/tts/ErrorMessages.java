/*
 * Maps the playback error codes that TtsPlayer reports to user-facing messages; any other code
 * maps to an empty string rather than null, so callers can append a status suffix without a null
 * check.
 */
package app.tts;

class ErrorMessages {
    static String getErrorMessage(int code) {
        String message;
        switch (code) {
            case 1010:
                message = "无网络";
                break;
            case 1020:
                message = "网络连接超时";
                break;
            case 1030:
                message = "服务器端出错";
                break;
            case 1040:
                message = "不合法网络地址或本地文件不存在";
                break;
            case 1050:
                message = "音频文件不正确，不能播放";
                break;
            case 1060:
                message = "没有存储卡读写权限";
                break;
            default:
                message = "";
        }

        return message;
    }
}
