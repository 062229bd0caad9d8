/*
 * Immutable pair of a language's display title and its code; LanguageDialog lists the titles.
 */
package tai.mengzhu.circle.entity;

/**
 * 语言：显示名和代码
 */
public class LanguageModel {
    private final String title;
    private final String code;

    public LanguageModel(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
