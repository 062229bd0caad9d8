/*
 * Pairs a Cantonese expression with its Mandarin equivalent and builds a fixed glossary of thirty
 * such pairs in code. The fields are public and mutable with no getters, so callers read and may
 * change them directly.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

public class YueModel {
    public String cantonese;
    public String mandarin;

    public YueModel(String cantonese, String mandarin) {
        this.cantonese = cantonese;
        this.mandarin = mandarin;
    }

    /**
     * Each call allocates a new list in the written order, so callers get separate lists and an
     * unsorted display keeps this order.
     */
    public static List<YueModel> getData() {
        List<YueModel> data = new ArrayList<>();
        data.add(new YueModel("我哋", "我们"));
        data.add(new YueModel("你哋", "你们"));
        data.add(new YueModel("人哋", "人家"));
        data.add(new YueModel("呢度", "这里"));
        data.add(new YueModel("嗰度", "那里"));
        data.add(new YueModel("咁样", "这样"));
        data.add(new YueModel("点解", "为什么"));
        data.add(new YueModel("第日", "改天"));
        data.add(new YueModel("第次", "下次"));
        data.add(new YueModel("乜嘢", "什么"));
        data.add(new YueModel("几多", "多少"));
        data.add(new YueModel("咁好", "这么好"));
        data.add(new YueModel("返工", "上班"));
        data.add(new YueModel("收工", "下班"));
        data.add(new YueModel("揾食", "谋生"));
        data.add(new YueModel("捱夜", "熬夜"));
        data.add(new YueModel("揾工", "找工作"));
        data.add(new YueModel("做嘢", "干活"));
        data.add(new YueModel("搏命", "拼命"));
        data.add(new YueModel("差池", "差错"));
        data.add(new YueModel("撞板", "碰钉子"));
        data.add(new YueModel("松人", "溜走"));
        data.add(new YueModel("炒鱿鱼", "解雇"));
        data.add(new YueModel("开OT", "加班"));
        data.add(new YueModel("秘捞", "兼职"));
        data.add(new YueModel("手信", "小礼物"));
        data.add(new YueModel("人客", "客人"));
        // A Mandarin side may hold more than one meaning in a single string, separated by "、", so
        // callers should not assume one word per entry.
        data.add(new YueModel("生埗", "陌生、生疏"));
        data.add(new YueModel("老友记", "老朋友"));
        data.add(new YueModel("仇口", "仇人"));
        return data;
    }
}
