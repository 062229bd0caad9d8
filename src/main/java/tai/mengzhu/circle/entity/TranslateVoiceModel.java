/*
 * Holds one row of the translate-voice list: the spoken content, its translation, and the view
 * type the adapter reads to choose the row.
 */
package tai.mengzhu.circle.entity;

public class TranslateVoiceModel {
    private String translation;
    private String content;
    // 视图类型
    private int viewType;

    /**
     * Only the view type is set here; content and translation stay null until their setters run,
     * so set both before the row is bound.
     */
    public TranslateVoiceModel(int viewType) {
        this.viewType = viewType;
    }

    public String getContent() {
        return content;
    }

    public String getTranslation() {
        return translation;
    }

    public int getViewType() {
        return viewType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
