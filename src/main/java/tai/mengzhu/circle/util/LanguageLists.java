/*
 * Supplies fixed data for translation screens. Two static language lists pair a Chinese display
 * name with a short code, and one of them starts with an automatic-detection entry. Both are
 * filled on first call, so every caller gets the same list instance and sees any change another
 * caller makes to it. The demo methods build new two-message voice-translation conversations
 * between Chinese and one other language.
 */
package tai.mengzhu.circle.util;

import com.gesdjs.kerxas.nxcvw.R;

import java.util.ArrayList;

import tai.mengzhu.circle.entity.LanguageModel;
import tai.mengzhu.circle.entity.TranslateVoiceModel;

public class LanguageLists {

    /**
     * Built from getLanguages() on first use, so it holds "auto" at index 0 followed by the 20
     * languages in the same order, 21 entries in all.
     */
    private static final ArrayList<LanguageModel> languagesWithAuto = new ArrayList<>();
    /**
     * Empty until getLanguages() first fills it.
     */
    private static final ArrayList<LanguageModel> languages = new ArrayList<>();



    public static ArrayList<LanguageModel> getLanguagesWithAuto() {
        // Emptiness is the only "already filled" marker: if a caller clears the returned list, the
        // next call rebuilds it instead of returning it empty.
        if (languagesWithAuto.isEmpty()) {
            languagesWithAuto.add(new LanguageModel("自动检测", "auto"));
            // This call also fills the plain list if it was still empty, so both lists share the
            // same order after "auto".
            languagesWithAuto.addAll(getLanguages());
        }
        return languagesWithAuto;
    }

    /**
     * Returns the shared list itself; each entry pairs a Chinese display name with a code string,
     * for example "日语" with "jp", in the order added below.
     */
    public static ArrayList<LanguageModel> getLanguages() {
        if (languages.isEmpty()) {
            // Codes mix two- and three-letter forms ("zh", "kor", "fra"), so compare them exactly
            // as written.
            languages.add(new LanguageModel("中文", "zh"));
            languages.add(new LanguageModel("英语", "en"));
            languages.add(new LanguageModel("日语", "jp"));
            languages.add(new LanguageModel("韩语", "kor"));
            languages.add(new LanguageModel("法语", "fra"));
            languages.add(new LanguageModel("西班牙语", "spa"));
            languages.add(new LanguageModel("俄语", "ru"));
            languages.add(new LanguageModel("葡萄牙语", "pt"));
            languages.add(new LanguageModel("德语", "de"));
            languages.add(new LanguageModel("意大利语", "it"));
            languages.add(new LanguageModel("丹麦语", "dan"));
            languages.add(new LanguageModel("荷兰语", "nl"));
            languages.add(new LanguageModel("马来语", "may"));
            languages.add(new LanguageModel("瑞典语", "swe"));
            languages.add(new LanguageModel("印尼语", "id"));
            languages.add(new LanguageModel("波兰语", "pl"));
            languages.add(new LanguageModel("罗马尼亚语", "rom"));
            languages.add(new LanguageModel("土耳其语", "tr"));
            languages.add(new LanguageModel("希腊语", "el"));
            languages.add(new LanguageModel("匈牙利语", "hu"));
        }

        return languages;
    }

    /**
     * Each demo method builds a new two-item list on every call. The first item uses the left
     * layout, with Chinese content and a translation in the other language. The second uses the
     * right layout, with content in the other language and the same Chinese prompt as its
     * translation.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhEn() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        // The layout resource id given to the constructor decides which item layout shows this
        // message.
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中英互译");
        item1.setTranslation("Welcome to voice translation, it supports translation between Chinese and English");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("Press the button below to speak");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with French as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhFr() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中法互译");
        item1.setTranslation("Bienvenue à la traduction vocale. Actuellement, la traduction chinoise - française est prise en charge");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("Appuyez sur le bouton ci - dessous pour commencer à parler");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with German as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhDe() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中德互译");
        item1.setTranslation("Willkommen bei der Sprachübersetzung. Derzeit unterstützt sie die deutsche Übersetzung von Sino");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("Drücken Sie den Knopf unten, um zu sprechen");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with Japanese as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhJa() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中日互译");
        item1.setTranslation("音声翻訳のご利用を歓迎します。現在は中日相互通訳をサポートしています");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("下のボタンを長押しして話し始めましょう");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with Korean as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhKo() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中韩互译");
        item1.setTranslation("음성 통역을 사용하는 것을 환영합니다, 현재 한중 대역을 지원합니다");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("아래 단추를 길게 눌러 시작하세요");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with Russian as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhRu() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中俄互译");
        item1.setTranslation("Добро пожаловать пользоваться речевым переводом, в настоящее время поддерживать китайско - русский перевод");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("Нажмите кнопку внизу и начинайте говорить");
        item2.setTranslation("长按下方按钮开始说话吧");

        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with Spanish as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhEs() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中西互译");
        item1.setTranslation("Bienvenido a la traducción del habla, ahora apoya la traducción entre China y Occidente");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("Presiona el botón de abajo y empieza a hablar");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }

    /**
     * Same shape as getVoiceDemoZhEn, with Thai as the other language.
     */
    public static ArrayList<TranslateVoiceModel> getVoiceDemoZhTh() {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel item1 = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        item1.setContent("欢迎使用语音翻译，目前支持中泰互译");
        item1.setTranslation("ยินดีต้อนรับสู่การแปลด้วยเสียงปัจจุบันสนับสนุนการแปลระหว่างจีนและไทย");
        list.add(item1);

        TranslateVoiceModel item2 = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        item2.setContent("กดปุ่มด้านล่างเพื่อเริ่มต้นการสนทนา");
        item2.setTranslation("长按下方按钮开始说话吧");
        list.add(item2);
        return list;
    }
}
