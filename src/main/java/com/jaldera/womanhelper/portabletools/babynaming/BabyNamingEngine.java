/*
 * Suggests given names and analyzes full names by counting five-element (wuxing) occurrences.
 * suggestFive gets the day and hour pillars from SolarGanzhiUtil and builds a baseline element
 * count from the surname and both pillars. It then generates up to 320 distinct candidate names,
 * scores each with balanceMergeScore, and returns the top five with a display score and note.
 * analyze derives the five-grid stroke numbers from BabyNamingData stroke counts and a score from
 * a mod-35 hash. Both entry points are static and keep no state between calls.
 */
package com.jaldera.womanhelper.portabletools.babynaming;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 起名：按姓氏及日柱、时柱五行，为候选名字做五行平衡合参后挑 5 个。
 * 姓名分析：五格数理 + 姓名各字五行；运势为参考文案。
 */
public final class BabyNamingEngine {

    private BabyNamingEngine() {}

    /**
     * Immutable result for one suggested name; score is the display score from suggestFive, at
     * most 98.
     */
    public static class NameSuggestion {
        public final String fullName;
        public final int score;
        public final String wuxingLine;
        public final String note;

        NameSuggestion(String fullName, int score, String wuxingLine, String note) {
            this.fullName = fullName;
            this.score = score;
            this.wuxingLine = wuxingLine;
            this.note = note;
        }
    }

    /** 按五行平衡分排序（跳过排除名单中的姓名），返回前 5 个候选。 */
    public static List<NameSuggestion> suggestFive(String surname, boolean male,
                                                   int y, int mo, int d, int h,
                                                   int timeBit, int sepSalt,
                                                   Set<String> exclusions) {
        String dayGz = SolarGanzhiUtil.getDayGanZhi(y, mo, d);
        char dayStem = SolarGanzhiUtil.getDayStemChar(dayGz);
        // needWx is the element named as favourable for the day stem; each given-name character of
        // that element earns a bonus in balanceMergeScore.
        String needWx = BabyNamingData.suggestNeedElement(dayStem);

        String hourGz = SolarGanzhiUtil.getHourGanZhi(dayGz, h);
        // baseCount holds indices 0..4 in elementKey order and is shared read-only by every
        // candidate, which is why mergedCounts copies it.
        int[] baseCount = baselineWuxingCounts(surname, dayGz, h);

        String[] poolMale = BabyNamingData.MALE_GIVEN;
        String[] poolFemale = BabyNamingData.FEMALE_GIVEN;
        String combPool = male ? "\u6893\u8f69\u5b87\u8fb0\u777f\u535a\u6cfd\u6668\u660a\u9633\u78ca\u665f\u94ed\u715c\u6770\u4fca\u6d69\u5955\u627f\u77e5\u4e66\u8bed\u97ec\u9716\u9a8f\u7fd4\u9e3f\u6d9b\u607a\u6615\u7ef4\u7855\u822a\u54f2\u7ff0\u58a8\u8c26\u71a0\u51ef\u745e\u5cf0\u5ca9\u6717\u7199\u5bb8\u6cd3\u6829\u73e9\u741b\u9756\u8c26\u6631\u97f6\u6600\u94ee\u94e0\u9a81\u79ba\u73e3"
                : "\u6893\u6db5\u8bd7\u742a\u6b23\u6021\u82e5\u7476\u5f64\u598d\u82b7\u8431\u5a49\u6674\u96ea\u6c50\u747e\u60a6\u6c90\u96c5\u7433\u73a5\u67d4\u5a34\u9759\u59dd\u9896\u6167\u96ef\u5c9a\u83e1\u8587\u5170\u5a77\u831c\u83b9\u73a5\u59ae\u5a9b\u7426\u742c\u73c2\u6c81\u6ce0\u68e0\u6a31\u65d6\u7ebe\u7f07\u9713\u68e0\u65d6\u7f24";
        // Int overflow simply wraps here; every later use of countSeed goes through floorMod, so a
        // negative seed still yields valid indices.
        int countSeed = y * 10000 + mo * 100 + d + h + timeBit + surname.hashCode() + sepSalt;

        List<ScoredCand> scored = new ArrayList<>();
        Set<String> used = new HashSet<>();
        int saltCount = 0, maxSeek = 50_000;
        int minScored = 320;
        // Stops at 320 scored names or after 50,000 attempts, so heavy exclusions or repeats can
        // leave fewer than 320, or even fewer than five, candidates.
        while (scored.size() < minScored && saltCount < maxSeek) {
            String given = materializeGiven(male ? poolMale : poolFemale, combPool, countSeed, saltCount);
            String fullName = surname + given;
            // Incremented before the skip checks so a skipped name still advances the generator;
            // otherwise materializeGiven would return the same name forever.
            saltCount++;
            if (exclusions != null && exclusions.contains(fullName)) continue;
            // Set.add returns false for a repeat; repeats occur because the preset and permutation
            // indices both wrap modulo their pool sizes.
            if (!used.add(fullName)) continue;
            int sc = balanceMergeScore(baseCount, given, needWx);
            // Pseudo-random key in [0, 1000002] that orders candidates with equal balance
            // deterministically for the same inputs.
            int tie = Math.floorMod(countSeed * 1009 + saltCount * 17 + fullName.hashCode(), 1_000_003);
            scored.add(new ScoredCand(fullName, given, sc, tie));
        }
        // Highest balance first, then ascending tie key.
        scored.sort(Comparator.<ScoredCand>comparingInt(a -> a.balance).reversed()
                .thenComparingInt(a -> a.tie));
        List<NameSuggestion> out = new ArrayList<>();
        for (int i = 0; i < scored.size() && out.size() < 5; i++) {
            ScoredCand c = scored.get(i);
            String wx = wuxingLinePretty(c.given);
            // Example: balance 200 gives 200/9 = 22, so 92 plus a jitter of 0..4; any balance from
            // 252 up reaches the 28 cap, and the sum is clamped to 98.
            int sc = 70 + Math.min(28, c.balance / 9) + Math.floorMod(countSeed + i * 13 + c.given.hashCode(), 5);
            if (sc > 98) sc = 98;
            out.add(new NameSuggestion(c.full, sc, wx, String.format(Locale.CHINA,
                    "已按姓氏五行与日柱「%s」、时柱「%s」合参：名与姓、生辰并看后五行尽量俱全、略做平衡（娱乐）；日主「%s」，喜用「%s」。现「金木水火土」出现约 %s。",
                    dayGz, hourGz, BabyNamingData.stemElement(dayStem), needWx,
                    countsBrief(mergedCounts(baseCount, c.given)))));
        }
        return out;
    }

    private static int[] baselineWuxingCounts(String surname, String dayGz, int h) {

        int[] cnt = new int[5];
        // A null surname contributes nothing; each character adds its rough element, and unknown
        // elements are dropped by bumpElement.
        if (surname != null) for (int i = 0; i < surname.length(); i++) {
            bumpElement(cnt, BabyNamingData.charRoughElement(surname.charAt(i)));
        }
        char dStem = SolarGanzhiUtil.getDayStemChar(dayGz), dBranch = SolarGanzhiUtil.getDayBranchChar(dayGz);
        bumpElement(cnt, BabyNamingData.stemElement(dStem));
        bumpElement(cnt, BabyNamingData.branchElement(dBranch));
        String hourGz = SolarGanzhiUtil.getHourGanZhi(dayGz, h);
        // The hour stem and branch are counted only when the hour pillar has at least two
        // characters.
        if (hourGz.length() >= 2) {
            bumpElement(cnt, BabyNamingData.stemElement(hourGz.charAt(0)));
            bumpElement(cnt, BabyNamingData.branchElement(hourGz.charAt(1)));
        }
        return cnt;
    }

    private static int[] mergedCounts(int[] base, String given) {
        // Works on a copy so the shared baseline stays unchanged across candidates.
        int[] c = Arrays.copyOf(base, 5);
        if (given == null) return c;
        for (int i = 0; i < given.length(); i++) {
            bumpElement(c, BabyNamingData.charRoughElement(given.charAt(i)));
        }
        return c;
    }

    private static void bumpElement(int[] cnt, String el) {
        // Indices 0..4 stand for 金, 木, 水, 火, 土; any other string maps to -1 and is ignored.
        int idx = elementKey(el);
        if (idx >= 0) cnt[idx]++;
    }

    private static int elementKey(String el) {
        if ("金".equals(el)) return 0;
        if ("木".equals(el)) return 1;
        if ("水".equals(el)) return 2;
        if ("火".equals(el)) return 3;
        if ("土".equals(el)) return 4;
        return -1;
    }

    /**
     * Pairs a candidate with its balance score and tie key for sorting.
     */
    private static final class ScoredCand {
        final String full;
        final String given;
        final int balance;

        final int tie;

        ScoredCand(String full, String given, int balance, int tie) {
            this.full = full; this.given = given; this.balance = balance; this.tie = tie;
        }

        int balance() { return balance; }
    }

    /** 五行越全、补上原缺之行、分布越均衡、含喜用之行越多，得分越高。 */
    private static int balanceMergeScore(int[] baseCount, String given, String needWx) {
        // Example: base [1,0,2,1,0], given two 木 characters, needWx 木. Then t = [1,2,2,1,0], one
        // zero gives 4*55 = 220, one newly filled element gives 28, span 1 gives 17*3 = 51, and
        // the need bonus is 2*14 = 28, for a total of 327.
        int[] t = mergedCounts(baseCount, given);
        int zeros = 0;
        for (int v : t) if (v == 0) zeros++;
        int novel = 0;
        for (int i = 0; i < 5; i++) if (baseCount[i] == 0 && t[i] > 0) novel++;
        int mn = Integer.MAX_VALUE, mx = 0;
        for (int v : t) {
            if (v > 0) {
                mx = Math.max(mx, v);
                mn = Math.min(mn, v);
            }
        }
        // Span covers only non-zero counts and is 0 when every count is zero.
        int span = (mn == Integer.MAX_VALUE) ? 0 : (mx - mn);
        int needBonus = 0;
        if (given != null && needWx != null) {
            for (int i = 0; i < given.length(); i++) {
                if (needWx.equals(BabyNamingData.charRoughElement(given.charAt(i)))) needBonus++;
            }
        }
        // Presence weighs most, then filling a gap, then evenness; spans of 18 or more earn no
        // evenness points.
        return (5 - zeros) * 55 + novel * 28 + Math.max(0, 18 - span) * 3 + needBonus * 14;
    }

    private static String countsBrief(int[] c) {
        // Formats the counts in elementKey order, e.g. "1-2-2-1-0".
        return String.format(Locale.CHINA, "%d-%d-%d-%d-%d", c[0], c[1], c[2], c[3], c[4]);
    }

    /** 先取预设名字池；用尽后从单字池中按序号生成两字排列。 */
    private static String materializeGiven(String[] pairs, String combPool, int seed, int s) {
        // For s below pl, the rotation (seed + s) mod pl visits every preset exactly once. After
        // that, tail indexes ordered two-character permutations of combPool.
        int pl = pairs.length, pool = combPool.length();
        if (pl > 0 && s < pl) {
            return pairs[Math.floorMod(seed + s, pl)];
        }
        int tail = s - pl;
        // With fewer than two pool characters no permutation exists, so it cycles the presets
        // again or returns a fixed name.
        if (pool < 2) {
            if (pl > 0) return pairs[Math.floorMod(seed + tail, pl)];
            return "子涵";
        }
        return comboFromLinearIndex(combPool, Math.floorMod(seed * 1009 + tail * 37, pool * (pool - 1)));
    }

    /**
     * Maps t in [0, n(n-1)) to an ordered pair of distinct positions. Example n = 4: t = 5 gives i
     * = 1, r = 2, bumped to 3; t = 3 gives i = 1, r = 0 and stays 0. Positions differ, but
     * repeated characters in the string can still give a doubled character.
     */
    private static String comboFromLinearIndex(String chars, int t) {
        int n = chars.length();
        int pool = n * (n - 1);
        t = Math.floorMod(t, pool);
        int i = t / (n - 1);
        int r = t % (n - 1);
        if (r >= i) r += 1;
        return "" + chars.charAt(i) + chars.charAt(r);
    }

    /** 各字五行 */
    private static String wuxingLinePretty(String given) {
        // Each character is followed by an arrow and its rough element, separated by spaces; an
        // empty string yields "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < given.length(); i++) {
            char c = given.charAt(i);
            if (i > 0) sb.append(' ');
            sb.append(c).append('→').append(BabyNamingData.charRoughElement(c));
        }
        return sb.toString();
    }

    /** 姓名分析结果：日柱五行、姓名五行、五格与运势文案。 */
    public static class AnalyzeResult {
        public final String fullName;
        public final int score;
        public final String dayGanZhi;
        public final String dayElement;
        public final String nameWuxing;
        public final String wugeSummary;
        public final String yunShi;

        AnalyzeResult(String n, int s, String gz, String dEl, String wx, String wugeSummary, String ys) {
            this.fullName = n;
            this.score = s;
            this.dayGanZhi = gz;
            this.dayElement = dEl;
            this.nameWuxing = wx;
            this.wugeSummary = wugeSummary;
            this.yunShi = ys;
        }

        /**
         * Formats every field into one multi-line block.
         */
        public String toDisplayText() {
            return String.format(Locale.CHINA,
                    "【姓名】%s\n【综合评分】%d / 100\n【出生日柱】%s（日主五行：%s）\n【名字五行走势】%s\n\n【五格简析】\n%s\n\n【运势参考】\n%s",
                    fullName, score, dayGanZhi, dayElement, nameWuxing, wugeSummary, yunShi);
        }
    }

    public static AnalyzeResult analyze(String surname, String givenName, int y, int mo, int d, int h, int sepSalt) {
        // A null given name is treated as empty, but surname must be non-null and non-empty
        // because charAt(0) and length() are called on it.
        String g = givenName == null ? "" : givenName;
        String full = surname + g;
        String dayGz = SolarGanzhiUtil.getDayGanZhi(y, mo, d);
        String dEl = BabyNamingData.stemElement(SolarGanzhiUtil.getDayStemChar(dayGz));
        String nameWuxing = wuxingLinePretty(surname) + " ｜ " + wuxingLinePretty(g);
        int[] surnameStroke = strokesFor(surname);
        int[] nameStroke = strokesFor(g);
        int ssum = sum(surnameStroke), n = sum(nameStroke);
        int tian = ssum + 1;
        // Ren adds the strokes of the last surname character (the only one for single-character
        // surnames) to those of the first given character, or 1 if there is none. Example: surname
        // 7 strokes, given 5 and 8 gives tian 8, ren 12, di 13, total 20, wai 20 - 12 + 1 = 9.
        int ren = (surname.length() == 1)
                ? BabyNamingData.strokeOf(surname.charAt(0)) + (g.isEmpty() ? 1 : BabyNamingData.strokeOf(g.charAt(0)))
                : BabyNamingData.strokeOf(surname.charAt(surname.length() - 1)) + (g.isEmpty() ? 1 : BabyNamingData.strokeOf(g.charAt(0)));
        // An empty given name counts as 1 for di.
        int di = g.isEmpty() ? 1 : sum(nameStroke);
        int sum = ssum + n;
        // Wai is clamped so it is never below 1.
        int wai = (sum - ren + 1) < 1 ? 1 : sum - ren + 1;
        String wugeSum = String.format(Locale.CHINA,
                "天格 %d（%s）\n人格 %d（%s）\n地格 %d（%s）\n总格 %d（%s）\n外格 %d（%s）",
                tian, BabyNamingData.luckLabel(tian), ren, BabyNamingData.luckLabel(ren), di, BabyNamingData.luckLabel(di),
                sum, BabyNamingData.luckLabel(sum), wai, BabyNamingData.luckLabel(wai));
        // modHash lies in 0..34, so the score is 60..94, or 52..86 when ren or the total is
        // labelled 凶; after the clamp the result stays within 58..94.
        int modHash = Math.floorMod(tian * 3 + ren * 5 + di * 4 + sum * 2 + wai + full.hashCode() + sepSalt, 35);
        int score = 60 + modHash;
        if ("凶".equals(BabyNamingData.luckLabel(ren)) || "凶".equals(BabyNamingData.luckLabel(sum))) {
            score = 52 + modHash;
        }
        if (score > 98) score = 98;
        if (score < 58) score = 58;
        // Builds the text from the day element, the name elements and the ren and total labels
        // only.
        String ys = buildYunshi(dEl, nameWuxing, ren, sum);
        return new AnalyzeResult(full, score, dayGz, dEl, nameWuxing, wugeSum, ys);
    }

    private static String buildYunshi(String dEl, String nameWx, int ren, int sum) {
        return String.format(Locale.CHINA,
                "日主五行为「%s」，姓名五行分布为：%s。\n人格、总格数理分别为「%s」「%s」，可作性格与整体气运娱乐参考。\n实际成长仍取决于家庭、教育与个人努力。", dEl, nameWx,
                BabyNamingData.luckLabel(ren), BabyNamingData.luckLabel(sum));
    }

    private static int[] strokesFor(String s) {
        // One stroke count per character; an empty string gives an empty array, which sums to 0.
        int[] a = new int[s.length()];
        for (int i = 0; i < s.length(); i++) a[i] = BabyNamingData.strokeOf(s.charAt(i));
        return a;
    }

    private static int sum(int[] a) {
        int t = 0;
        for (int v : a) t += v;
        return t;
    }
}
