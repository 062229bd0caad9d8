/*
 * Mirrors a picture-translation reply as a plain bean: a top-level error code and message, plus a
 * nested DataModel holding the result strings. Each field has a getter and setter pair, and the
 * field names are kept in the reply's own spelling, such as error_code.
 */
package tai.mengzhu.circle.entity;

/**
 * 图片翻译
 */

public class PictureTranslateModel {

    private DataModel data;
    /**
     * As an int, this stays 0 when never set, so an unset code cannot be told apart from a code of
     * zero.
     */
    private int error_code;
    private String error_msg;

    public DataModel getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * Being static, it can be created without an outer instance; its three strings stay null until
     * set.
     */
    public static class DataModel {

        private String pasteImg;
        private String sumDst;
        private String sumSrc;

        public String getPasteImg() {
            return pasteImg;
        }

        public String getSumDst() {
            return sumDst;
        }

        public String getSumSrc() {
            return sumSrc;
        }

        public void setPasteImg(String pasteImg) {
            this.pasteImg = pasteImg;
        }

        public void setSumDst(String sumDst) {
            this.sumDst = sumDst;
        }

        public void setSumSrc(String sumSrc) {
            this.sumSrc = sumSrc;
        }
    }
}
