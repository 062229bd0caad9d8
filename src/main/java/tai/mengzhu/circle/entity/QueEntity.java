/*
 * Holds multiple-choice quiz questions as LitePal records and also supplies fixed question banks
 * built in code. Each static getData method builds a fresh list of entries through the
 * eight-argument constructor and returns it. The entries are added in ascending ID order, and no
 * static field caches or shares anything between calls. An entry keeps its question text, an
 * optional image address, four option texts and the correct-answer letter in public fields.
 * Afterwards isSingle and isMulti classify a question by testing the numeric Type, while isJudge
 * checks whether options C and D are empty.
 */
package tai.mengzhu.circle.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport lets LitePal store an instance in the app's SQLite database and read it
 * back, mapping the public fields below to table columns. The class itself declares only those
 * nine public fields and adds no other state.
 */
public class QueEntity extends LitePalSupport {
    /**
     * Number assigned by hand inside each bank method and stored exactly as passed to the
     * constructor; the banks count up within a list, so a list's first ID fixes all the others.
     */
    public int ID;//ID
    /**
     * In the shown banks this is either an https image address or an empty string; none of the
     * code here downloads, opens or checks it.
     */
    public String img;//图片路径
    public String Question;//题目
    public String An1;//答案A
    public String An2;//答案B
    public String An3;//答案C
    public String An4;//答案D
    /**
     * Neither constructor assigns this field, so it keeps the int default 0 until a caller sets
     * it. That means isSingle and isMulti both return false for every entry the getData methods
     * build.
     */
    public int Type;//2单选3多选
    /**
     * In filled entries this is one letter from A to D, which the field comments pair with An1 to
     * An4. No method in this class compares it with the option texts.
     */
    public String AnswerTrue;//正确答案
    /**
     * LitePal creates objects reflectively through a no-argument constructor when it loads rows,
     * so this constructor must remain even though the banks never call it. Every field starts as
     * null or 0.
     */
    public QueEntity() {
    }

    /**
     * Builds ten entries numbered 1 to 10, none with a picture, and adds them in number order, so
     * list index i holds ID i + 1. Each call allocates a new ArrayList and new entries, so a
     * caller may shuffle or edit the result without affecting later calls.
     */
    public static List<QueEntity> getData() {
        List<QueEntity> queEntities = new ArrayList<>();
        // Arguments follow the constructor order: ID, image, question, options A to D, then the
        // correct letter. Here the empty second argument leaves the entry without a picture, and
        // the final "A" points at the first option.
        QueEntity queEntity1 = new QueEntity(1, "", "粤语属于以下哪一种语言？", "汉藏语系", "乌拉尔语系", "印欧语系", "高加索语系", "A");
        QueEntity queEntity2 = new QueEntity(2, "", "以下不属于粤语的另外一种称谓的是？", "广东话", "广府话", "鸟语", "唐话", "C");
        QueEntity queEntity3 = new QueEntity(3, "", "粤语具有完整的_______?", "九声三调", "九声九调", "六声九调", "九声六调", "D");
        QueEntity queEntity4 = new QueEntity(4, "", "粤语有_______?", "15个声母，51个韵母", "19个声母，56个韵母", "20个声母，50个韵母", "19个声母，55个韵母", "B");
        QueEntity queEntity5 = new QueEntity(5, "", "粤语吸收较多外来词，如粤语日常用语中的“士多”表示英文中的_______?", "stoll", "stop", "store", "sports", "C");
        QueEntity queEntity6 = new QueEntity(6, "", "“食咗饭未？”这句话的意思是：", "你吃了吗？", "你吃饱了吗？", "你在哪里吃饭？", "你喜欢吃什么？", "A");
        QueEntity queEntity7 = new QueEntity(7, "", "“唔该”在粤语中通常表示：", "不要紧", "谢谢", "对不起", "请坐", "B");
        QueEntity queEntity8 = new QueEntity(8, "", "“靓仔”在粤语中指的是：", "帅哥", "漂亮的女孩", "好看的衣服", "美丽的风景", "A");
        QueEntity queEntity9 = new QueEntity(9, "", "“冇嘢”在粤语中表示：", "没有东西", "没问题", "没有关系", "没有钱", "A");
        QueEntity queEntity10 = new QueEntity(10, "", "“你哋”在粤语中是指：", "你们", "他们", "我们", "他们俩", "A");
        // The order of the add calls, not the IDs, sets the list order; swapping two calls would
        // change which question sits at index 0 while the IDs stay unchanged.
        queEntities.add(queEntity1);
        queEntities.add(queEntity2);
        queEntities.add(queEntity3);
        queEntities.add(queEntity4);
        queEntities.add(queEntity5);
        queEntities.add(queEntity6);
        queEntities.add(queEntity7);
        queEntities.add(queEntity8);
        queEntities.add(queEntity9);
        queEntities.add(queEntity10);
        return queEntities;
    }

    /**
     * Same pattern as getData, but for IDs 11 to 20, so list index i holds ID i + 11, for example
     * index 4 holds entry 15.
     */
    public static List<QueEntity> getData2() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity11 = new QueEntity(11, "", "“搞掂”在粤语中通常表示：", "搞定", "搞砸", "搞乱", "搞乱", "A");
        QueEntity queEntity12 = new QueEntity(12, "", "“啱啱”在粤语中表示：", "刚刚", "慢慢", "刚好", "刚刚开始", "A");
        QueEntity queEntity13 = new QueEntity(13, "", "“嗮”在粤语中通常表示：", "晒", "洗", "洒水", "晒太阳", "A");
        QueEntity queEntity14 = new QueEntity(14, "", "“嘢”在粤语中通常指：", "东西", "事情", "食物", "饮料", "B");
        QueEntity queEntity15 = new QueEntity(15, "", "“冇问题”在粤语中表示：", "有问题", "没问题", "有困难", "有麻烦", "B");
        QueEntity queEntity16 = new QueEntity(16, "", "", "", "", "", "", "");
        QueEntity queEntity17 = new QueEntity(17, "", "", "", "", "", "", "");
        QueEntity queEntity18 = new QueEntity(18, "", "", "", "", "", "", "");
        QueEntity queEntity19 = new QueEntity(19, "", "", "", "", "", "", "");
        QueEntity queEntity20 = new QueEntity(20, "", "", "", "", "", "", "");
        queEntities.add(queEntity11);
        queEntities.add(queEntity12);
        queEntities.add(queEntity13);
        queEntities.add(queEntity14);
        queEntities.add(queEntity15);
        queEntities.add(queEntity16);
        queEntities.add(queEntity17);
        queEntities.add(queEntity18);
        queEntities.add(queEntity19);
        queEntities.add(queEntity20);
        return queEntities;
    }

    /**
     * Ten picture-free entries with IDs 21 to 30, so index i holds ID i + 21. Answer letters vary
     * across A to D; entry 21, for example, expects "B", the second option.
     */
    public static List<QueEntity> getData3() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity21 = new QueEntity(21, "", "牛郎星位于()。", "金牛座", "天鹰座", "飞马座", "天鹅座", "B");
        QueEntity queEntity22 = new QueEntity(22, "", "天狼星位于()。", "大熊座", "小熊座", "大犬座", "小犬座", "C");
        QueEntity queEntity23 = new QueEntity(23, "", "昴星团位于()。", "武仙座", "仙女座", "双子座", "金牛座", "D");
        QueEntity queEntity24 = new QueEntity(24, "", "M42位于()。", "金牛座", "天蝎座", "大熊座", "猎户座", "D");
        QueEntity queEntity25 = new QueEntity(25, "", "下述星座中离银河方向最远的是()。", "天鹅座", "牧夫座", "仙后座", "英仙座", "B");
        QueEntity queEntity26 = new QueEntity(26, "", "目前国内正式发行的天文科普刊物是()。", "天空与望远镜", "星光快讯", "天文爱好者", "天文馆研究", "C");
        QueEntity queEntity27 = new QueEntity(27, "", "在2003年国际天文奥林匹克竞赛中，中国队获得了()块奖牌。", "0", "1", "3", "5", "D");
        QueEntity queEntity28 = new QueEntity(28, "", "近年来获得Intel国际科学和工程学大奖赛天文学方面奖项的中国队选手是()。", "曾理", "孟奂", "梁岳", "赵卫红", "B");
        QueEntity queEntity29 = new QueEntity(29, "", "到目前为止发现SOHO彗星最多的中国人是()。", "葛永良和汪琦", "张大庆和孟奂", "周兴明和陈栋华", "李卫东和朱进", "C");
        QueEntity queEntity30 = new QueEntity(30, "", "下面的名字里已经被命名为小行星名字的是()。", "朱进", "孟奂", "张大庆", "齐锐", "B");
        queEntities.add(queEntity21);
        queEntities.add(queEntity22);
        queEntities.add(queEntity23);
        queEntities.add(queEntity24);
        queEntities.add(queEntity25);
        queEntities.add(queEntity26);
        queEntities.add(queEntity27);
        queEntities.add(queEntity28);
        queEntities.add(queEntity29);
        queEntities.add(queEntity30);
        return queEntities;
    }

    /**
     * IDs 31 to 40, with index i holding ID i + 31. Some options contain digits and units, but
     * they are plain strings and nothing here parses them as numbers.
     */
    public static List<QueEntity> getData4() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity31 = new QueEntity(31, "", "一光年大约是()天文单位。", "3.3", "38", "6.3万", "1.5亿", "C");
        QueEntity queEntity32 = new QueEntity(32, "", "银河系的大小约()光年", "不足10", "1000", "10万", "大于1000万", "C");
        QueEntity queEntity33 = new QueEntity(33, "", "从地球上看太阳和月亮，它们看上去的大小()。", "差不多大", "太阳比月亮大的多", "月亮比太阳大的多", "至少差20%以上", "A");
        QueEntity queEntity34 = new QueEntity(34, "", "从地面观测，金星在天气晴好的黑夜看上去非常亮，但在天气不好或者天不是很黑的时候看上去却不那么亮。在这两种情况下，金星的星等()。", "没有变化", "有一定差异，天黑的时候星等值更高一些", "有一定差异，天不黑的时候星等值更高一些", "相差非常大", "A");
        QueEntity queEntity35 = new QueEntity(35, "", "2004年5月上旬，在北京最可能用肉眼直接观测到的彗星的编号是()。", "55P", "C/2001 Q4", "C/2002 C1", "C/2002 T7", "B");
        QueEntity queEntity36 = new QueEntity(36, "", "我们夜晚看到的流星发光的高度与一般民航飞机的飞行高度相比()。", "要低", "差不多", "要高10倍左右", "要高至少100倍", "C");
        QueEntity queEntity37 = new QueEntity(37, "", "在木星上不可能观测到()。", "地球西大距", "土星合日", "火星冲日", "海王星冲日", "C");
        QueEntity queEntity38 = new QueEntity(38, "", "使用8厘米的折射望远镜观测火星大冲，以下放大倍数中最合适的是()倍。", "5", "50", "500", "5000", "B");
        QueEntity queEntity39 = new QueEntity(39, "", "最近几年中金星凌日的时间是()。", "2003年5月7日", "2004年6月8日", "2005年10月12日", "2006年11月9日", "B");
        QueEntity queEntity40 = new QueEntity(40, "", "有的媒体称2004年3月下旬出现的“五星连珠”，实际上指的是五颗大行星(\u2003\u2003)的现象。", "从地面上观测，它们彼此之间的最大角距不超过60度。", "同时出现在观测地点的地平线以上。", "从太阳系以外垂直于黄道面方向看，它们在黄道面上的投影近似在一条直线上。", "它们彼此之间的最大角距不超过60度", "B");
        queEntities.add(queEntity31);
        queEntities.add(queEntity32);
        queEntities.add(queEntity33);
        queEntities.add(queEntity34);
        queEntities.add(queEntity35);
        queEntities.add(queEntity36);
        queEntities.add(queEntity37);
        queEntities.add(queEntity38);
        queEntities.add(queEntity39);
        queEntities.add(queEntity40);
        return queEntities;
    }

    /**
     * IDs 41 to 50, no pictures, with index i holding ID i + 41. Long question texts with quotes
     * and brackets are kept verbatim because the constructor copies strings without change.
     */
    public static List<QueEntity> getData5() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity41 = new QueEntity(41, "", "2004年3月15日，美国天文学家宣布发现了一个距太阳最远的太阳系天体“赛德娜”。跟人们发现的其他太阳系天体相比，(\u2003\u2003)。", "它的近日距最大", "它到太阳的平均距离最大", "它的远日距最大", "它绕日运行周期最长", "A");
        QueEntity queEntity42 = new QueEntity(42, "", "据报载，专家指出，“人眼分辨率的张角是0.1度。假设航天器的飞行高度是300公里，则只有长宽都能达到500米的物体才能在人眼中表现为一个点，从而被人看见。而长城的宽度仅在10米左右，显然不够标准。在36公里的高度，长城就会从我们的视线内消失。因此从太空中不可能看到长城”。如果记者报道的时候没有写错，你对这个问题的看法是()。", "专家说的基本是对的  ", "专家的论证逻辑和结论正确，但具体计算有误", "专家说的不全面，应该考虑长城的长度而不是宽度", "专家说的不对，能否看见一个物体并不取决于它有多小", "D");
        QueEntity queEntity43 = new QueEntity(43, "", "世界时12时的时候，当时的北京时间是()时。", "前一天的20", "4", "20", "第二天的4", "C");
        QueEntity queEntity44 = new QueEntity(44, "", "使用同一台设备间隔半年时间观测同一颗恒星，发现它的位置相对于边上的一个星系移动了0.5角秒。而再过半年，发现它的位置又回到了一年前的地方。那么这颗恒星离我们的距离大致是()天文单位。", "5万", "21万", "41万", "83万", "D");
        QueEntity queEntity45 = new QueEntity(45, "", "在著名的童话故事《皇帝的新衣》中，最符合天文学家性格的人物是()。", "国王", "大臣", "裁缝", "小孩", "D");
        QueEntity queEntity46 = new QueEntity(46, "", "恒星在主序带(MainSequence)上时，核心进行核反应产生什么元素?", "氢", "氦", "碳", "氧", "B");
        QueEntity queEntity47 = new QueEntity(47, "", "1994年撞击木星的彗星名叫()。", "百武彗星", "哈雷彗星", "海尔-波普彗星", "苏梅克-列维9号", "D");
        QueEntity queEntity48 = new QueEntity(48, "", "最近两年里没有发射月球探测器的国家是()。", "日本", "中国", "印度", "美国", "D");
        QueEntity queEntity49 = new QueEntity(49, "", "中国天文日是每年的()。", "3月3日", "5月19日", "8月15日", "10月30日", "D");
        QueEntity queEntity50 = new QueEntity(50, "", "2009国际天文年活动的全球项目“天文学100小时”举办的时间是()。", "4月上旬", "7月中旬", "8月下旬", "10月下旬", "A");
        queEntities.add(queEntity41);
        queEntities.add(queEntity42);
        queEntities.add(queEntity43);
        queEntities.add(queEntity44);
        queEntities.add(queEntity45);
        queEntities.add(queEntity46);
        queEntities.add(queEntity47);
        queEntities.add(queEntity48);
        queEntities.add(queEntity49);
        queEntities.add(queEntity50);
        return queEntities;
    }

    /**
     * Ten entries numbered 35 to 44, each given an https image address as its second argument, so
     * index i holds ID i + 35. The local variable names repeat those numbers and only hold each
     * entry until it is added.
     */
    public static List<QueEntity> getData6() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity35 = new QueEntity(35, "https://img0.baidu.com/it/u=1739549993,4073200953&fm=253&fmt=auto&app=138&f=JPG?w=450&h=300", "在人类饲养的各种畜禽中，将饲料中蛋白质转化为动物蛋白质的效率最高的畜禽是（ ）。", "奶牛", "猪", "肉鸡", "肉牛", "A");
        QueEntity queEntity36 = new QueEntity(36, "https://img2.baidu.com/it/u=3407859367,1078248095&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=420", "肉用种鸡转入育成期限制饲养的周龄是______。", "2", "3", "4", "5", "C");
        QueEntity queEntity37 = new QueEntity(37, "https://img0.baidu.com/it/u=3811288892,2637093183&fm=253&fmt=auto&app=138&f=JPEG?w=360&h=260", "一般兼用型鸡的公母比例为______", "1：10-12", "1：8-10", "1：12-15", "1：15-18", "A");
        QueEntity queEntity38 = new QueEntity(38, "https://img1.baidu.com/it/u=3416313727,88489658&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=323", "下列不能反映家禽新陈代谢旺盛的是______", "体温比家畜高", "心率快", "血液循环快", "无汗腺", "D");
        QueEntity queEntity39 = new QueEntity(39, "https://img0.baidu.com/it/u=973297837,82982538&fm=253&fmt=auto&app=138&f=JPEG?w=892&h=500", "家畜性成熟后，其体重达到成年体重的（ ）%时就可以配种。", "50", "70", "80", "90", "B");
        QueEntity queEntity40 = new QueEntity(40, "https://img1.baidu.com/it/u=2788202495,2426648687&fm=253&fmt=auto&app=138&f=JPEG?w=777&h=500", "牛的消化道起于（ ），经咽、食道、胃、小肠、大肠，止于肛门. ", "口腔", "牙齿", "胃", "小肠", "A");
        QueEntity queEntity41 = new QueEntity(41, "https://img2.baidu.com/it/u=110092989,1743845802&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=375", "（ ）是三大营养物质中唯一能提供牛体氮素的物质，它的作用是脂肪和碳水化合物所不能代替的。 ", "维生素", "蛋白质", "矿物质", "碳水化合物", "B");
        QueEntity queEntity42 = new QueEntity(42, "https://img2.baidu.com/it/u=2594421893,499156798&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=333", "大雏指的是鸡出生后______", "0-6周", "15-20周", "7-14周", "20周以后", "B");
        QueEntity queEntity43 = new QueEntity(43, "https://img1.baidu.com/it/u=142201063,3114409254&fm=26&fmt=auto", "蛋鸡断喙和接种疫苗后一周应增加日粮中1%的______", "粗蛋白", "粗纤维", "代谢能", "糖类", "A");
        QueEntity queEntity44 = new QueEntity(44, "https://img1.baidu.com/it/u=66105999,3597296161&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=300", "蛋鸡两段饲养法中，一般以______周为界，第一段日粮中蛋白质水平一般为", "50、17－16%", "20、17－16%", "50、15－14%", "20、15－14%", "A");
        // The add calls keep ascending ID order, so index 0 holds entry 35 and index 9 holds entry
        // 44.
        queEntities.add(queEntity35);
        queEntities.add(queEntity36);
        queEntities.add(queEntity37);
        queEntities.add(queEntity38);
        queEntities.add(queEntity39);
        queEntities.add(queEntity40);
        queEntities.add(queEntity41);
        queEntities.add(queEntity42);
        queEntities.add(queEntity43);
        queEntities.add(queEntity44);
        return queEntities;
    }

    /**
     * Unlike most banks this returns five entries, IDs 61 to 65, so code that walks it should go
     * by the list's size rather than assume ten. All five share one question text and differ in
     * image address, options and answer letter.
     */
    public static List<QueEntity> getData7() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity61 = new QueEntity(61, "https://bkimg.cdn.bcebos.com/pic/58ee3d6d55fbb2fb403748e0414a20a44623dc27?x-bce-process=image/resize,m_lfit,w_374,limit_1/format,f_auto", "图片中的人物叫什么？", "郑在英", "郑允浩", "徐智慧", "吴海俊", "D");
        QueEntity queEntity62 = new QueEntity(62, "https://bkimg.cdn.bcebos.com/pic/d50735fae6cd7b892f7e2a71012442a7d9330e35?x-bce-process=image/resize,m_lfit,w_374,limit_1/format,f_auto", "图片中的人物叫什么？", "全世英", "辛智希", "吴妍秀", "文素利", "A");
        QueEntity queEntity63 = new QueEntity(63, "https://bkimg.cdn.bcebos.com/pic/728da9773912b31b6641dddb8818367adab4e117?x-bce-process=image/resize,m_lfit,w_374,limit_1/format,f_auto", "图片中的人物叫什么？", "朴有仟", "朴莎朗", "吴雨辰", "朴静缘", "C");
        QueEntity queEntity64 = new QueEntity(64, "https://bkimg.cdn.bcebos.com/pic/aa64034f78f0f7366bd45cf30455b319ebc4131d?x-bce-process=image/resize,m_lfit,w_374,limit_1/format,f_auto", "图片中的人物叫什么？", "朴信珠", "朴诗恩", "李素妍", "全世仁", "D");
        QueEntity queEntity65 = new QueEntity(65, "https://bkimg.cdn.bcebos.com/pic/ac6eddc451da81cb9f99933f5c66d016082431c0?x-bce-process=image/resize,m_lfit,w_374,limit_1/format,f_auto", "图片中的人物叫什么？", "李俊基", "何清雅", "李荷娜", "李海英", "");
        queEntities.add(queEntity61);
        queEntities.add(queEntity62);
        queEntities.add(queEntity63);
        queEntities.add(queEntity64);
        queEntities.add(queEntity65);
        return queEntities;
    }

    /**
     * Ten picture questions with IDs 71 to 80, so index i holds ID i + 71. They share one question
     * text and differ only in image address, option texts and answer letter.
     */
    public static List<QueEntity> getData8() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity71 = new QueEntity(71, "https://bkimg.cdn.bcebos.com/pic/5d6034a85edf8db1e3f33a7b0a23dd54574e74cb?x-bce-process=image/resize,m_lfit,w_340,limit_1", "图片中的人物叫什么？", "元流焕", "李海真", "东九", "全顺恩", "A");
        QueEntity queEntity72 = new QueEntity(72, "https://bkimg.cdn.bcebos.com/pic/a9d3fd1f4134970a0c35533096cad1c8a7865d6e?x-bce-process=image/resize,m_lfit,w_283,limit_1", "图片中的人物叫什么？", "金泰源 ", "徐尚久", "李海浪", "徐守赫", "C");
        QueEntity queEntity73 = new QueEntity(73, "https://bkimg.cdn.bcebos.com/pic/8b82b9014a90f603f921d1583a12b31bb051ed18?x-bce-process=image/resize,m_lfit,w_284,limit_1", "图片中的人物叫什么？", "李海浪", "元流焕", "高久英", "李海真", "D");
        QueEntity queEntity74 = new QueEntity(74, "https://bkimg.cdn.bcebos.com/pic/35a85edf8db1cb136a09700cde54564e92584b48?x-bce-process=image/resize,m_lfit,w_287,limit_1", "图片中的人物叫什么？", "赵斗石", "徐尚久", "兰", "金泰源", "B");
        QueEntity queEntity75 = new QueEntity(75, "https://bkimg.cdn.bcebos.com/pic/6159252dd42a2834e215791458b5c9ea15cebf7a?x-bce-process=image/resize,m_lfit,w_254,limit_1", "图片中的人物叫什么？", "徐守赫", "徐尚久", "李海真", "李海浪", "A");
        QueEntity queEntity76 = new QueEntity(76, "https://bkimg.cdn.bcebos.com/pic/a8773912b31bb051749efd37357adab44aede073?x-bce-process=image/resize,m_lfit,w_337,limit_1", "图片中的人物叫什么？", "徐守赫", "徐尚久", "李海浪", "金泰源", "D");
        QueEntity queEntity77 = new QueEntity(77, "https://bkimg.cdn.bcebos.com/pic/6609c93d70cf3bc7a13d87f3d200baa1cd112aeb?x-bce-process=image/resize,m_lfit,w_219,limit_1", "图片中的人物叫什么？", "全顺恩", "李海浪", "徐守赫", "徐尚久", "A");
        QueEntity queEntity78 = new QueEntity(78, "https://bkimg.cdn.bcebos.com/pic/dc54564e9258d10992ee1dadd258ccbf6c814d9b?x-bce-process=image/resize,m_lfit,w_317,limit_1", "图片中的人物叫什么？", "李海真", "李海浪", "兰", "全顺恩", "C");
        QueEntity queEntity79 = new QueEntity(79, "https://bkimg.cdn.bcebos.com/pic/96dda144ad3459825513548d0ff431adcbef8410?x-bce-process=image/resize,m_lfit,w_284,limit_1", "图片中的人物叫什么？", "徐尚久", "李海浪", "东九", "赵斗石", "D");
        QueEntity queEntity80 = new QueEntity(80, "https://bkimg.cdn.bcebos.com/pic/5243fbf2b21193136b1b4daf66380cd791238d51?x-bce-process=image/resize,m_lfit,w_440,limit_1", "图片中的人物叫什么？", "高久英", "李海浪", "东九", "赵斗石", "A");
        queEntities.add(queEntity71);
        queEntities.add(queEntity72);
        queEntities.add(queEntity73);
        queEntities.add(queEntity74);
        queEntities.add(queEntity75);
        queEntities.add(queEntity76);
        queEntities.add(queEntity77);
        queEntities.add(queEntity78);
        queEntities.add(queEntity79);
        queEntities.add(queEntity80);
        return queEntities;
    }

    /**
     * Same shape as getData8 and also numbered 71 to 80, but built from its own image addresses
     * and options. The two methods create separate objects, so editing one list's entries does not
     * change the other's.
     */
    public static List<QueEntity> getData9() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity71 = new QueEntity(71, "https://bkimg.cdn.bcebos.com/pic/267f9e2f07082838ac248dceba99a9014c08f13b?x-bce-process=image/resize,m_lfit,w_346,limit_1/format,f_auto", "图片中的人物叫什么？", "李美男", "金慧辛", "李习施", "李高施", "B");
        QueEntity queEntity72 = new QueEntity(72, "https://bkimg.cdn.bcebos.com/pic/902397dda144ad3458dbd85dd2a20cf430ad8587?x-bce-process=image/resize,m_lfit,w_405,limit_1/format,f_auto", "图片中的人物叫什么？", "李娜", "李习施", "金浩霸", "李美男", "D");
        QueEntity queEntity73 = new QueEntity(73, "https://bkimg.cdn.bcebos.com/pic/4034970a304e251fde80bb22a586c9177e3e53f0?x-bce-process=image/resize,m_lfit,w_378,limit_1/format,f_auto", "图片中的人物叫什么？", "李娜", "李习施", "金浩霸", "李美男", "B");
        QueEntity queEntity74 = new QueEntity(74, "https://bkimg.cdn.bcebos.com/pic/b3119313b07eca808e13763d932397dda04483d2?x-bce-process=image/resize,m_lfit,w_180,limit_1/format,f_auto", "图片中的人物叫什么？", "李美男", "李高施", "金浩霸", "金汝静", "B");
        QueEntity queEntity75 = new QueEntity(75, "https://bkimg.cdn.bcebos.com/pic/08f790529822720ece80ac2079cb0a46f31fab9a?x-bce-process=image/resize,m_lfit,w_366,limit_1/format,f_auto", "图片中的人物叫什么？", "李娜", "金汝静", "李熙卿", "金浩霸", "A");
        QueEntity queEntity76 = new QueEntity(76, "https://bkimg.cdn.bcebos.com/pic/a5c27d1ed21b0ef49ebae084dfc451da80cb3e9d?x-bce-process=image/resize,m_lfit,w_440,limit_1/format,f_auto", "图片中的人物叫什么？", "宋载理，宋哉雨", "宋载仁，宋哉雪", "宋载亨，宋哉絮", "宋载天，宋哉娜", "C");
        QueEntity queEntity77 = new QueEntity(77, "https://bkimg.cdn.bcebos.com/pic/d439b6003af33a870ab34dc0c45c10385243b50a?x-bce-process=image/resize,m_lfit,w_440,limit_1/format,f_auto", "图片中的人物叫什么？", "宋载亨", "宋哉絮", "金汝静", "金浩霸", "D");
        QueEntity queEntity78 = new QueEntity(78, "https://bkimg.cdn.bcebos.com/pic/21a4462309f790522137f0e40ef3d7ca7acbd5c4?x-bce-process=image/resize,m_lfit,w_440,limit_1/format,f_auto", "图片中的人物叫什么？", "金汝静", "李娜", "李熙卿", "李熙卿", "A");
        QueEntity queEntity79 = new QueEntity(79, "https://bkimg.cdn.bcebos.com/pic/0824ab18972bd4076802642779899e510eb30926?x-bce-process=image/resize,m_lfit,w_440,limit_1/format,f_auto", "图片中的人物叫什么？", "金浩霸", "李习施", "李美男", "金俊久", "D");
        QueEntity queEntity80 = new QueEntity(80, "https://bkimg.cdn.bcebos.com/pic/f3d3572c11dfa9ec1841f6cd60d0f703908fc1f9?x-bce-process=image/resize,m_lfit,w_440,limit_1/format,f_auto", "图片中的人物叫什么？", "李熙卿", "李美男", "李习施", "金浩霸", "A");
        queEntities.add(queEntity71);
        queEntities.add(queEntity72);
        queEntities.add(queEntity73);
        queEntities.add(queEntity74);
        queEntities.add(queEntity75);
        queEntities.add(queEntity76);
        queEntities.add(queEntity77);
        queEntities.add(queEntity78);
        queEntities.add(queEntity79);
        queEntities.add(queEntity80);
        return queEntities;
    }

    /**
     * Ten picture questions with IDs 81 to 90, so index i holds ID i + 81. Each entry's answer
     * letter picks one of its own four options.
     */
    public static List<QueEntity> getData10() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity81 = new QueEntity(81, "https://bkimg.cdn.bcebos.com/pic/a2cc7cd98d1001e939015835515b6cec54e736d139c9?x-bce-process=image/resize,m_lfit,w_272,limit_1/format,f_auto", "图片中的人物叫什么？", "姜善载", "素尔", "沈希桢", "李泰宇", "A");
        QueEntity queEntity82 = new QueEntity(82, "https://bkimg.cdn.bcebos.com/pic/b90e7bec54e736d12f2ec632720558c2d5628535c3c9?x-bce-process=image/resize,m_lfit,w_344,limit_1/format,f_auto", "图片中的人物叫什么？", "尤素拉", "秀智", "李烟雨", "马尚熙", "C");
        QueEntity queEntity83 = new QueEntity(83, "https://bkimg.cdn.bcebos.com/pic/54fbb2fb43166d224f4a16aeaf761ef79052982274c9?x-bce-process=image/resize,m_lfit,w_241,limit_1/format,f_auto", "图片中的人物叫什么？", "沈希桢", "李泰宇", "姜云皓", "素尔", "D");
        QueEntity queEntity84 = new QueEntity(84, "https://bkimg.cdn.bcebos.com/pic/9f510fb30f2442a7d9332e9c3816ba4bd11373f0a4f6?x-bce-process=image/resize,m_lfit,w_313,limit_1/format,f_auto", "图片中的人物叫什么？", "李烟雨", "尤素拉", "秀智", "马尚熙", "B");
        QueEntity queEntity85 = new QueEntity(85, "https://bkimg.cdn.bcebos.com/pic/3bf33a87e950352ac65c4d32ba16ecf2b21193131dc9?x-bce-process=image/resize,m_lfit,w_307,limit_1/format,f_auto", "图片中的人物叫什么？", "秀智", "尤素拉", "李烟雨", "沈希桢", "D");
        QueEntity queEntity86 = new QueEntity(86, "https://bkimg.cdn.bcebos.com/pic/63d9f2d3572c11dfa9ecac198a7275d0f703918f64c9?x-bce-process=image/resize,m_lfit,w_320,limit_1/format,f_auto", "图片中的人物叫什么？", "马镇泰", "姜云皓", "沈希桢", "李泰宇", "D");
        QueEntity queEntity87 = new QueEntity(87, "https://bkimg.cdn.bcebos.com/pic/5bafa40f4bfbfbedab64f24691a5e036afc37931b1f6?x-bce-process=image/resize,m_lfit,w_383,limit_1/format,f_auto", "图片中的人物叫什么？", "姜云皓", "李泰宇", "素尔", "玄基俊", "A");
        QueEntity queEntity88 = new QueEntity(88, "https://bkimg.cdn.bcebos.com/pic/a5c27d1ed21b0ef41bd57f67349146da81cb39db90f6?x-bce-process=image/resize,m_lfit,w_274,limit_1/format,f_auto", "图片中的人物叫什么？", "马镇泰", "姜云皓", "李泰宇", "马尚熙", "A");
        QueEntity queEntity89 = new QueEntity(89, "https://bkimg.cdn.bcebos.com/pic/5366d0160924ab18972b090edcaff1cd7b899e519df6?x-bce-process=image/resize,m_lfit,w_322,limit_1/format,f_auto", "图片中的人物叫什么？", "玄基俊", "姜云皓", "马尚熙", "李泰宇", "C");
        QueEntity queEntity90 = new QueEntity(90, "https://bkimg.cdn.bcebos.com/pic/cc11728b4710b912c8fc05c72aa8eb039245d68884f6?x-bce-process=image/resize,m_lfit,w_384,limit_1/format,f_auto", "图片中的人物叫什么？", "马尚熙", "秀智", "玉承慧", "尤素拉", "B");
        queEntities.add(queEntity81);
        queEntities.add(queEntity82);
        queEntities.add(queEntity83);
        queEntities.add(queEntity84);
        queEntities.add(queEntity85);
        queEntities.add(queEntity86);
        queEntities.add(queEntity87);
        queEntities.add(queEntity88);
        queEntities.add(queEntity89);
        queEntities.add(queEntity90);
        return queEntities;
    }

    /**
     * Ten picture questions with IDs 91 to 100, so index 0 holds entry 91 and index 9 holds entry
     * 100.
     */
    public static List<QueEntity> getData11() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity91 = new QueEntity(91, "https://bkimg.cdn.bcebos.com/pic/8694a4c27d1ed21b0ef42c5c2e27cac451da81cb917b?x-bce-process=image/resize,m_lfit,w_178,limit_1/format,f_auto", "图片中的人物叫什么？", "堤真一", "木之下和也", "水谷隼", "凤镜夜", "B");
        QueEntity queEntity92 = new QueEntity(92, "https://bkimg.cdn.bcebos.com/pic/9f2f070828381f30e92450efb0485b086e061d955a69?x-bce-process=image/resize,m_lfit,w_178,limit_1/format,f_auto", "图片中的人物叫什么？", "井田上二", "天泽圣司", "米津玄师", "水原千鹤", "D");
        QueEntity queEntity93 = new QueEntity(93, "https://bkimg.cdn.bcebos.com/pic/a8773912b31bb051f8195e6e2f33cdb44aed2e734a69?x-bce-process=image/resize,m_lfit,w_178,limit_1/format,f_auto", "图片中的人物叫什么？", "七海麻美", "福山雅治", "堀部隆一", "山下智博", "A");
        QueEntity queEntity94 = new QueEntity(94, "https://bkimg.cdn.bcebos.com/pic/8b82b9014a90f603738d7a01205ba41bb051f8194769?x-bce-process=image/resize,m_lfit,w_178,limit_1/format,f_auto", "图片中的人物叫什么？", "三浦翔平", "更科瑠夏", "唐泽寿明", "樱满真名", "B");
        QueEntity queEntity95 = new QueEntity(95, "https://bkimg.cdn.bcebos.com/pic/024f78f0f736afc37931cc23aa50fcc4b74543a9b416?x-bce-process=image/resize,m_lfit,w_178,limit_1/format,f_auto", "图片中的人物叫什么？", "是枝裕和", "中嶋聪彦", "井上和彦", "樱泽墨", "D");
        QueEntity queEntity96 = new QueEntity(96, "https://bkimg.cdn.bcebos.com/pic/6c224f4a20a4462309f719040174650e0cf3d7ca7904?x-bce-process=image/resize,m_lfit,w_220,limit_1/format,f_auto", "图片中的人物叫什么？", "齐平智子", "木暮尘八", "八重森弥妮", "樱井雅彦", "C");
        QueEntity queEntity97 = new QueEntity(97, "https://bkimg.cdn.bcebos.com/pic/adaf2edda3cc7cd98d10469f2048363fb80e7bec3b16?x-bce-process=image/resize,m_lfit,w_178,limit_1/format,f_auto", "图片中的人物叫什么？", "依田英助", "长谷川枫", "川端康成", "木之下和", "D");
        QueEntity queEntity98 = new QueEntity(98, "https://bkimg.cdn.bcebos.com/pic/5d6034a85edf8db1cb13252f106aca54564e9258de6d?x-bce-process=image/resize,m_lfit,w_357,limit_1/format,f_auto", "图片中的人物叫什么？", "松田龙平", "藤咲凪彦", "木部芳秋", "知念侑李", "C");
        QueEntity queEntity99 = new QueEntity(99, "https://bkimg.cdn.bcebos.com/pic/2cf5e0fe9925bc315c605cd447969ab1cb134954da6c?x-bce-process=image/resize,m_lfit,w_357,limit_1/format,f_auto", "图片中的人物叫什么？", "泽野弘之", "栗林骏", "泷泽秀明", "二宫和也", "B");
        QueEntity queEntity100 = new QueEntity(100, "https://bkimg.cdn.bcebos.com/pic/4610b912c8fcc3cec3fdb075f711c188d43f87948a63?x-bce-process=image/resize,m_lfit,w_216,limit_1/format,f_auto", "图片中的人物叫什么？", "松枝清显", "永山绚斗", "一之濑小百合", "源博雅", "C");
        queEntities.add(queEntity91);
        queEntities.add(queEntity92);
        queEntities.add(queEntity93);
        queEntities.add(queEntity94);
        queEntities.add(queEntity95);
        queEntities.add(queEntity96);
        queEntities.add(queEntity97);
        queEntities.add(queEntity98);
        queEntities.add(queEntity99);
        queEntities.add(queEntity100);
        return queEntities;
    }

    /**
     * Ten entries numbered 101 to 110 in order. Each is built with only its ID, and the image,
     * question, all four options and the answer are empty strings.
     */
    public static List<QueEntity> getData12() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity101 = new QueEntity(101, "", "", "", "", "", "", "");
        QueEntity queEntity102 = new QueEntity(102, "", "", "", "", "", "", "");
        QueEntity queEntity103 = new QueEntity(103, "", "", "", "", "", "", "");
        QueEntity queEntity104 = new QueEntity(104, "", "", "", "", "", "", "");
        QueEntity queEntity105 = new QueEntity(105, "", "", "", "", "", "", "");
        QueEntity queEntity106 = new QueEntity(106, "", "", "", "", "", "", "");
        QueEntity queEntity107 = new QueEntity(107, "", "", "", "", "", "", "");
        QueEntity queEntity108 = new QueEntity(108, "", "", "", "", "", "", "");
        QueEntity queEntity109 = new QueEntity(109, "", "", "", "", "", "", "");
        QueEntity queEntity110 = new QueEntity(110, "", "", "", "", "", "", "");
        queEntities.add(queEntity101);
        queEntities.add(queEntity102);
        queEntities.add(queEntity103);
        queEntities.add(queEntity104);
        queEntities.add(queEntity105);
        queEntities.add(queEntity106);
        queEntities.add(queEntity107);
        queEntities.add(queEntity108);
        queEntities.add(queEntity109);
        queEntities.add(queEntity110);
        return queEntities;
    }

    /**
     * Same form as getData12 but with IDs 111 to 120, so index i holds ID i + 111.
     */
    public static List<QueEntity> getData13() {
        List<QueEntity> queEntities = new ArrayList<>();
        QueEntity queEntity111 = new QueEntity(111, "", "", "", "", "", "", "");
        QueEntity queEntity112 = new QueEntity(112, "", "", "", "", "", "", "");
        QueEntity queEntity113 = new QueEntity(113, "", "", "", "", "", "", "");
        QueEntity queEntity114 = new QueEntity(114, "", "", "", "", "", "", "");
        QueEntity queEntity115 = new QueEntity(115, "", "", "", "", "", "", "");
        QueEntity queEntity116 = new QueEntity(116, "", "", "", "", "", "", "");
        QueEntity queEntity117 = new QueEntity(117, "", "", "", "", "", "", "");
        QueEntity queEntity118 = new QueEntity(118, "", "", "", "", "", "", "");
        QueEntity queEntity119 = new QueEntity(119, "", "", "", "", "", "", "");
        QueEntity queEntity120 = new QueEntity(120, "", "", "", "", "", "", "");
        queEntities.add(queEntity111);
        queEntities.add(queEntity112);
        queEntities.add(queEntity113);
        queEntities.add(queEntity114);
        queEntities.add(queEntity115);
        queEntities.add(queEntity116);
        queEntities.add(queEntity117);
        queEntities.add(queEntity118);
        queEntities.add(queEntity119);
        queEntities.add(queEntity120);
        return queEntities;
    }

    /**
     * Copies each argument straight into its field with no trimming or checking, so null or empty
     * values pass through unchanged. Options map by position, an1 to An1 through an4 to An4. Type
     * is not a parameter and stays 0.
     */
    public QueEntity(int ID, String img, String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        this.img = img;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;
        AnswerTrue = answerTrue;
    }

    /**
     * Returns the stored letter as it is; for an entry made by the no-argument constructor and
     * never filled, this is null.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }

    /**
     * Replaces the correct answer without checking it against the options, so any string,
     * including null, is accepted.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }// 判断题和单选题多选的区别 没答案3和4

    /**
     * True only when Type is exactly 2; the default 0 and any other value give false, whatever
     * options the entry has.
     */
    public boolean isSingle() {
        return 2 == Type;
    }

    /**
     * Looks only at the option texts, not at Type. TextUtils.isEmpty treats both null and
     * zero-length strings as empty, so the result is true only when An3 and An4 are both empty.
     * Example: A and B filled with C and D null gives true, while A, B and C filled with only D
     * null gives false. Because Type is ignored, one entry can report both isJudge and isSingle.
     */
    public boolean isJudge() {
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * True only when Type is exactly 3. The three checks are independent, so a caller that picks
     * among them sets its own order, and an entry with Type 0 matches neither isSingle nor
     * isMulti.
     */
    public boolean isMulti() {
        return 3 == Type;
    }
}
