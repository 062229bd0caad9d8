/*
 * Lists translation languages with the code each one uses in requests, and lets callers test
 * whether a code belongs to the smaller set of supported languages.
 */
package app.translate;

public enum Language {
    Chinese("zh", "中文"), 
    English("en", "英语"), 
    Cantonese("yue", "粤语"), 
    Japanese("jp", "日语"), 
    Korean("kor", "韩语"), 
    French("fra", "法语"), 
    Spanish("spa", "西班牙语"), 
    Thai("th", "泰语"), 
    Arabic("ara", "阿拉伯语"), 
    Russian("ru", "俄语"), 
    Portuguese("pt", "葡萄牙语"), 
    German("de", "德语"), 
    Italian("it", "意大利语"), 
    Greek("el", "希腊语"), 
    Dutch("nl", "荷兰语"), 
    Polish("pl", "波兰语"), 
    Bulgarian("bul", "保加利亚语"), 
    Estonian("est", "爱沙尼亚语"), 
    Danish("dan", "丹麦语"), 
    Finnish("fin", "芬兰语"), 
    Czech("cs", "捷克语"), 
    Romanian("rom", "罗马尼亚语"), 
    Slovene("slo", "斯洛文尼亚语"), 
    Swedish("swe", "瑞典语"), 
    Hungarian("hu", "匈牙利语"), 
    Vietnamese("vie", "越南语"), 
    TraditionalChinese("cht", "繁体中文"), 
    ClassicalChinese("wyw", "文言文");

    private final String code;
    /**
     * Twelve of the constants; codes of the others, such as "cht", fail isSupported.
     */
    private static Language[] SUPPORTED_LANGUAGES = new Language[]{Chinese, English, Cantonese, Japanese, Korean, Arabic, Thai, French, Portuguese, Russian, German, Spanish};

    private Language(String code, String displayName) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Linear, case-sensitive match of code against the supported list; a null or unknown code
     * returns false, e.g. "en" gives true and "EN" gives false.
     */
    public static boolean isSupported(String code) {
        for (Language language : SUPPORTED_LANGUAGES) {
            if (language.code.equals(code)) {
                return true;
            }
        }

        return false;
    }
}
