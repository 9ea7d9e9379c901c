/*
 * Offline naming helpers built on lookup tables filled in static blocks: a character-to-stroke
 * map, a character-to-element map, and candidate character strings and two-character name lists.
 * Stroke counts and element guesses come from the tables when a character is listed, otherwise
 * from a fixed arithmetic spread of its char code, so every character gets a value. The stem,
 * branch and need-element methods chain a year stem through the five-element cycle, and luckLabel
 * folds a number into a 1–81 range before grading it.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import java.util.HashMap;
import java.util.Map;

/**
 * 起名参考：通用笔画、字形与简单五行取象（离线）。
 * 姓氏笔画为常用类目简化值，非权威字典；实际起名以官方字典与专业资料为准。
 */
public final class BabyNamingData {

    /** 女孩名组合候选字 */
    public static final String FEMALE_COMBO_CHARS = "梓涵诗琪欣怡若瑶彤妍芷萱婉晴雪汐瑾悦沐雅琳玥柔娴静姝颖慧雯岚菡薇兰婷茜莹玥妮媛琦琬珂沁泠棠樱旖纾缇霓棠旖缤";
    /** 男孩名组合候选字 */
    public static final String MALE_COMBO_CHARS = "梓轩宇辰睿博泽晨昊阳磊晟铭煜杰俊浩奕承知书语韬霖骏翔鸿涛恺昕维硕航哲翰墨谦熠凯瑞峰岩朗熙宸泓栩珩琛靖谦昱韶昀铮铠骁禺珣";

    /**
     * Keyed by a single char and filled only by putS during class initialisation. It is public and
     * mutable, so later puts change every strokeOf result for that char.
     */
    public static final Map<Character, Integer> STROKE = new HashMap<>();

    static {
        // 常用姓
        putS("张", 11); putS("李", 7); putS("王", 4); putS("刘", 15); putS("陈", 16);
        putS("杨", 13); putS("赵", 14); putS("黄", 12); putS("周", 8); putS("吴", 7);
        putS("徐", 10); putS("孙", 10); putS("马", 10); putS("朱", 6); putS("胡", 9);
        putS("林", 8); putS("郭", 15); putS("何", 7); putS("高", 10); putS("罗", 20);
        putS("郑", 19); putS("梁", 11); putS("谢", 17); putS("宋", 7); putS("唐", 10);
        putS("许", 11); putS("韩", 17); putS("冯", 12); putS("邓", 19); putS("曹", 11);
        putS("彭", 12); putS("曾", 12); putS("萧", 18); putS("田", 5); putS("董", 15);
        putS("潘", 16); putS("袁", 10); putS("蔡", 17); putS("蒋", 17); putS("余", 7);
        putS("杜", 7); putS("叶", 15); putS("程", 12); putS("魏", 18); putS("苏", 22);
        putS("吕", 7); putS("丁", 2); putS("任", 6); putS("沈", 8); putS("姚", 9);
        putS("卢", 16); putS("姜", 9); putS("崔", 11); putS("钟", 17); putS("谭", 19);
        putS("陆", 16); putS("汪", 8); putS("范", 15); putS("金", 8); putS("石", 5);
        putS("廖", 14); putS("贾", 13); putS("夏", 10); putS("付", 5); putS("方", 4);
        putS("邹", 17); putS("熊", 14); putS("白", 5); putS("孟", 8); putS("秦", 10);
        putS("江", 7); putS("阎", 16); putS("薛", 19); putS("尹", 4); putS("段", 9);
        putS("雷", 13); putS("侯", 9); putS("龙", 16); putS("万", 15); putS("顾", 21);
        putS("孔", 4); putS("毛", 4); putS("邵", 12); putS("史", 5); putS("常", 11);
        putS("武", 8); putS("赖", 16); putS("贺", 12); putS("龚", 22);
        putS("文", 4); putS("庞", 19); putS("樊", 15);
        // 起名常用字
        putS("梓", 11); putS("涵", 12); putS("轩", 10); putS("萱", 15); putS("琪", 13);
        putS("彤", 8); putS("妍", 7); putS("宇", 6); putS("睿", 14); putS("诗", 13);
        putS("若", 11); putS("沐", 8); putS("桐", 10); putS("楠", 13); putS("晨", 11);
        putS("雨", 8); putS("晴", 12); putS("思", 9); putS("怡", 9); putS("欣", 8);
        putS("芷", 10); putS("瑶", 15); putS("子", 3); putS("浩", 11); putS("博", 12);
        putS("泽", 17); putS("宸", 10); putS("奕", 9); putS("承", 8); putS("知", 8);
        putS("言", 7); putS("书", 10); putS("语", 14); putS("初", 7); putS("安", 6);
        putS("宁", 14); putS("乐", 15); putS("瑾", 16); putS("瑜", 14); putS("婉", 11);
        putS("清", 12); putS("汐", 7); putS("煜", 13); putS("铭", 14); putS("凯", 12);
        putS("杰", 12); putS("俊", 9);
    }

    /**
     * Only the first char of s is stored, and null or empty input is ignored. A repeated char
     * simply overwrites its earlier value.
     */
    private static void putS(String s, int v) {
        if (s != null && !s.isEmpty()) STROKE.put(s.charAt(0), v);
    }

    /** 笔画：按笔画表，否则哈希落区间 8–19 */
    static int strokeOf(char c) {
        Integer t = STROKE.get(c);
        if (t != null) return t;
        // Unlisted chars get a value from 8 to 19 because floorMod is never negative. For example,
        // '一' (19968) gives 19968*31 = 619008, which is divisible by 12, so the result is 0 + 8 =
        // 8.
        int h = Math.floorMod(c * 31, 12) + 8;
        return h;
    }

    /**
     * Stems map in pairs to the five elements. Any character that is not one of the ten stems
     * falls through to 土.
     */
    public static String stemElement(char c) {
        switch (c) {
            case '甲':
            case '乙':
                return "木";
            case '丙':
            case '丁':
                return "火";
            case '戊':
            case '己':
                return "土";
            case '庚':
            case '辛':
                return "金";
            case '壬':
            case '癸':
                return "水";
            default:
                return "土";
        }
    }

    /**
     * Only eight branches are listed here. All other branches, and any non-branch char, return 土.
     */
    public static String branchElement(char z) {
        switch (z) {
            case '子':
            case '亥':
                return "水";
            case '寅':
            case '卯':
                return "木";
            case '巳':
            case '午':
                return "火";
            case '申':
            case '酉':
                return "金";
            default:
                return "土";
        }
    }

    /** 极简五行补偏：取生扶年干五行者，仅作演示。 */
    public static String suggestNeedElement(char yearStem) {
        // Returns the element that generates the stem's element: 土←火, 水←金, 火←木, 金←土, and 木 takes
        // the default 水. Since stemElement returns 土 for unknown chars, an unknown stem yields 火.
        String e = stemElement(yearStem);
        switch (e) {
            case "土": return "火";
            case "水": return "金";
            case "火": return "木";
            case "金": return "土";
            default: return "水";
        }
    }

    /** 单字粗取象：表外字按 hash 方式散入五行 */
    private static final String[] ELEMENTS = {"金", "木", "水", "火", "土"};
    /**
     * Values are indexes into ELEMENTS, so the order 金木水火土 must stay aligned with the numbers
     * passed to putE.
     */
    private static final Map<Character, Integer> CHAR_ELEMENT = new HashMap<>();

    static {
        // 少数常见字的五行倾向
        putE("鑫钰铭锦钧锐", 0);
        putE("林森桐梓楠柳杨枫", 1);
        putE("沐涵涛雪雯霖霏", 2);
        putE("炎煜煊炜烨灿", 3);
        putE("坤垚培城均基", 4);
    }

    public static final String[] MALE_GIVEN = {"承宇", "景行", "泽楷", "梓豪", "俊奕",
            "沐宸", "浩然", "子睿", "铭轩", "博文", "奕辰",
            "思远", "天佑", "宇泽", "锦程", "俊凯", "皓轩",
            "峻熙", "弘文", "伟祺", "旭尧", "烨磊", "绍辉",
            "鑫磊", "鹏涛", "越彬", "钰轩", "靖琪", "明杰",
            "擎宇", "思聪", "展鹏", "思源", "智渊", "思淼",
            "晓博", "子骞", "梓睿", "昱辰", "璟琛"};

    public static final String[] FEMALE_GIVEN = {"梓涵", "诗琪", "欣怡", "若曦", "语桐",
            "梦瑶", "雨彤", "思妍", "芷萱", "婉清", "晴雪",
            "语汐", "瑾瑜", "欣悦", "沐晴", "雅琳", "佩瑶",
            "佳雪", "雅芙", "雨婷", "雪怡", "姝瑶", "语嫣",
            "钰彤", "璟雯", "梓萱", "玥婷", "睿婕", "月婵",
            "静香", "凌薇", "美莲", "雪丽", "依娜", "檀雅",
            "熙雯", "心怡", "可馨", "舒雅", "漫妮"};

    /**
     * Every char of set gets idx. A char appearing in two sets keeps the index of the later call.
     */
    private static void putE(String set, int idx) {
        for (char c : set.toCharArray()) {
            CHAR_ELEMENT.put(c, idx);
        }
    }

    public static String charRoughElement(char ch) {
        Integer n = CHAR_ELEMENT.get(ch);
        if (n != null) return ELEMENTS[n];
        // Unlisted chars are spread over the five elements by char code. For example, '一' gives
        // 19968*13 = 259584, and 259584 mod 5 = 4, which maps to 土.
        return ELEMENTS[Math.floorMod(ch * 13, 5)];
    }

    /** 简型 81 数理：吉/半吉/凶分档 */
    public static String luckLabel(int n) {
        // Folds n into 1–81. For example, 82 becomes 1, and 81 becomes 0 and is then reset to 81.
        // A negative n keeps its sign under %, so it matches no case and gets 半吉.
        n %= 81;
        if (n == 0) n = 81; // 满数用 81
        // 吉：1,3,5,6,7,8,11,13,15,16,18,21,23,24,25,29,31,32,33,35,37,39,41,45,47,48,52,57,61,63,65,67,68,81
        switch (n) {
            case 1: case 3: case 5: case 6: case 7: case 8:
            case 11: case 13: case 15: case 16: case 18:
            case 21: case 23: case 24: case 25:
            case 29: case 31: case 32: case 33: case 35: case 37: case 39: case 41:
            case 45: case 47: case 48:
            case 52:
            case 57: case 61: case 63: case 65: case 67: case 68:
            case 81:
                return "吉";
            // Only these seven values are graded 凶. Any value not listed in either group,
            // including 0 after the reset, lands in default.
            case 19: case 20: case 27: case 28: case 34: case 44: case 46:
                // 凶，其余落半吉
                return "凶";
            default:
                return "半吉";
        }
    }

    /**
     * The private constructor keeps the holder from being instantiated, so all access goes through
     * the static members.
     */
    private BabyNamingData() {}
}
