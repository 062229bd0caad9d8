/*
 * Holds article entries as a title, an image address and a relative text path, and builds two
 * fixed lists of them in code. getData gives six entries with images, while getData1 gives four
 * with empty image strings, so anything that shows images must handle an empty value. Each call
 * builds a new ArrayList, so a caller may change its result without affecting later calls.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
    public String title;
    public String img;
    /**
     * Despite the name, this holds a relative path such as "学习/1.txt" rather than a web address.
     */
    public String url;

    public ArticleModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /**
     * One local variable is rebound for each entry, but each add stores the current object first,
     * so the six entries stay distinct.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> data = new ArrayList<>();
        ArticleModel am = new ArticleModel("粤语怎么学的最快", "https://pics1.baidu.com/feed/6a63f6246b600c33e8a2acc2507a1801d8f9a1a1.jpeg@f_auto?token=b44dc38b927cfa36839bfc7b76d5824e", "学习/1.txt");
        data.add(am);
        am = new ArticleModel("广东话怎么学？教你三招快速掌握粤语！", "https://pics2.baidu.com/feed/2e2eb9389b504fc27fb8df95f0e78b1c91ef6d06.jpeg@f_auto?token=531e86e1e98fb2069efe8b7c9375b911", "学习/2.txt");
        data.add(am);
        am = new ArticleModel("怎么学粤语最快最有效的方法", "https://pics5.baidu.com/feed/8ad4b31c8701a18bf8d4b611501931052838fe71.jpeg@f_auto?token=b30b4219d6d55238ce55de0a787d8d1e", "学习/3.txt");
        data.add(am);
        am = new ArticleModel("广东话小白也能轻松上手？教你快速掌握粤语秘诀！", "https://feed-image.baidu.com/0/pic/998872688_-631473805_-114033549.jpg", "学习/4.txt");
        data.add(am);
        am = new ArticleModel("如何才能快速学会粤语？有哪些技巧？", "https://pics6.baidu.com/feed/4b90f603738da977c901344fefd4c9148618e33f.jpeg@f_auto?token=91258450e26975accc37252e90a23ca0", "学习/5.txt");
        data.add(am);
        am = new ArticleModel("掌握粤语学习的关键要素与实用方法", "https://pics7.baidu.com/feed/94cad1c8a786c917a51f813fee2ea4c33bc757bc.jpeg@f_auto?token=55d5df1d9cea598f59771a8097dea5a7", "学习/6.txt");
        data.add(am);
        return data;
    }

    /**
     * The titles of the first and fourth entries are the same string, so only the paths (7 and 10)
     * tell them apart; anything keyed by title would merge them.
     */
    public static List<ArticleModel> getData1() {
        List<ArticleModel> data = new ArrayList<>();
        ArticleModel am = new ArticleModel("广东白话怎么快速学会粤语", "", "学习/7.txt");
        data.add(am);
        am = new ArticleModel("怎么学粤语最快最有效的方法？", "", "学习/8.txt");
        data.add(am);
        am = new ArticleModel("粤语学习：如何快速有效地掌握粤语", "", "学习/9.txt");
        data.add(am);
        am = new ArticleModel("广东白话怎么快速学会粤语", "", "学习/10.txt");
        data.add(am);
        return data;
    }
}
