/*
 * Turns a birth date and time plus a target year into a plum-blossom reading: sums of the date and
 * time pick an upper trigram, a lower trigram and one moving line. The two trigram numbers index
 * HEX_NAME for the base hexagram. They are also expanded into six line bits, the moving line is
 * flipped, and the bits are looked up again for the changed hexagram. A seed mixed from the three
 * numbers and the year then picks a yearly summary and a detail text, all wrapped in
 * MeihuaFortuneResult. Apart from computeForThisYear reading the clock, every method depends only
 * on its arguments and the constant tables.
 */
package com.jaldera.womanhelper.portabletools.meihua;

import java.util.Calendar;
import java.util.Locale;

/**
 * 梅花易数（时间起卦）与流年参考
 */
public final class MeihuaEngine {

    private MeihuaEngine() {
    }

    /** 先天1..8：乾兑离震巽坎艮坤 */
    private static final String[] TRIGRAM = {"乾", "兑", "离", "震", "巽", "坎", "艮", "坤"};

    /**
     * [上卦 1乾..8坤][下卦]
     */
    private static final String[][] HEX_NAME = {
            null,
            /* 上乾 */ {"乾为天", "天泽履", "天火同人", "天雷无妄", "天风姤", "天水讼", "天山遁", "天地否"},
            /* 上兑 */ {"泽天夬", "兑为泽", "泽火革", "泽雷随", "泽风大过", "泽水困", "泽山咸", "泽地萃"},
            /* 上离 */ {"火天大有", "火泽睽", "离为火", "火雷噬嗑", "火风鼎", "火水未济", "火山旅", "火地晋"},
            /* 上震 */ {"雷天大壮", "雷泽归妹", "雷火丰", "震为雷", "雷风恒", "雷水解", "雷山小过", "雷地豫"},
            /* 上巽 */ {"风天小畜", "风泽中孚", "风火家人", "风雷益", "巽为风", "风水涣", "风山渐", "风地观"},
            /* 上坎 */ {"水天需", "水泽节", "水火既济", "水雷屯", "水风井", "坎为水", "水山蹇", "水地比"},
            /* 上艮 */ {"山天大畜", "山泽损", "山火贲", "山雷颐", "山风蛊", "山水蒙", "艮为山", "山地剥"},
            /* 上坤 */ {"地天泰", "地泽临", "地火明夷", "地雷复", "地风升", "地水师", "地山谦", "坤为地"}
    };

    /**
     * Returns the three line bits of trigram 1..8, with index 0 as the bottom line and 1 as a
     * solid line. Any int is first folded into range, so 9 gives the same lines as 1 and 0 the
     * same as 8. A new array comes back on each call.
     */
    private static int[] trigramLines(int num1to8) {
        int n = num1to8;
        switch (((n - 1) % 8 + 8) % 8) {
            case 0:
                return new int[]{1, 1, 1};
            case 1:
                return new int[]{1, 1, 0};
            case 2:
                return new int[]{1, 0, 1};
            case 3:
                return new int[]{1, 0, 0};
            case 4:
                return new int[]{0, 1, 1};
            case 5:
                return new int[]{0, 1, 0};
            case 6:
                return new int[]{0, 0, 1};
            default:
                return new int[]{0, 0, 0};
        }
    }

    /**
     * Inverse of trigramLines, found by trying 1..8 in turn; when every bit is 0 or 1, one entry
     * always matches, so the final 1 is reached only for other bit values.
     */
    private static int linesToTrigramNum(int a, int b, int c) {
        for (int num = 1; num <= 8; num++) {
            int[] L = trigramLines(num);
            if (L[0] == a && L[1] == b && L[2] == c) {
                return num;
            }
        }
        return 1;
    }

    /**
     * The row ui is 1..8 because row 0 of HEX_NAME is null, while the column li is 0-based; both
     * fold any int into range. Example: upper 4 and lower 8 give HEX_NAME[4][7], 雷地豫.
     */
    private static String hexName(int upperNum, int lowerNum) {
        int ui = ((upperNum - 1) % 8 + 8) % 8 + 1;
        int li = ((lowerNum - 1) % 8 + 8) % 8;
        return HEX_NAME[ui][li];
    }

    /** 六爻：从初爻到上爻，1=阳爻 */
    private static int[] buildSixLines(int upperNum, int lowerNum) {
        // The lower trigram fills slots 0..2 and the upper fills 3..5, so moving line n addresses
        // slot n-1.
        int[] six = new int[6];
        int[] lower = trigramLines(lowerNum);
        int[] upper = trigramLines(upperNum);
        six[0] = lower[0];
        six[1] = lower[1];
        six[2] = lower[2];
        six[3] = upper[0];
        six[4] = upper[1];
        six[5] = upper[2];
        return six;
    }

    /** movingYao 1..6 从下到上计数 */
    private static int[] applyMovingYao(int[] six, int movingYao) {
        // Works on a clone, so the base hexagram's bits stay unchanged; a movingYao outside 1..6
        // returns an unflipped copy.
        int[] copy = six.clone();
        int idx = movingYao - 1;
        if (idx >= 0 && idx < 6) {
            copy[idx] = 1 - copy[idx];
        }
        return copy;
    }

    private static String nameFromSixLines(int[] six) {
        // Splits the bits back into trigrams: [0,1,0,1,0,0] gives lower 6 (坎) and upper 4 (震), so
        // hexName(4, 6) yields 雷水解.
        int lowerNum = linesToTrigramNum(six[0], six[1], six[2]);
        int upperNum = linesToTrigramNum(six[3], six[4], six[5]);
        return hexName(upperNum, lowerNum);
    }

    /**
     * For positive v the result is 1..8, with multiples of 8 giving 8 rather than 0, matching the
     * 1-based trigram numbers; 92 gives 4 and 104 gives 8.
     */
    private static int mod8NonZero(int v) {
        int r = v % 8;
        return r == 0 ? 8 : r;
    }

    private static int mod6NonZero(int v) {
        int r = v % 6;
        return r == 0 ? 6 : r;
    }

    /** 时间起卦：数字 = 公历数字之和 */
    public static MeihuaFortuneResult compute(
            int birthYear,
            int birthMonth,
            int birthDay,
            int birthHour,
            int birthMinute,
            int fortuneYear) {
        // Keeps the last two digits of the year; a negative year is shifted into 0..99, so -5
        // becomes 95.
        int y = birthYear % 100;
        if (y < 0) {
            y = y + 100;
            y = y % 100;
        }
        // B adds the hour and minute clamped to 0..23 and 0..59, while C adds the raw values, so
        // the two sums differ only for out-of-range input.
        int hour = Math.max(0, Math.min(23, birthHour));
        int minute = Math.max(0, Math.min(59, birthMinute));
        // Worked example for 1990-01-01 12:00: y=90 and A=92, giving upper 4. B=104, giving lower
        // 8. C=104, giving moving line 2.
        int A = y + birthMonth + birthDay;
        int B = A + hour + minute;
        int C = A + birthHour + birthMinute;

        int upperNum = mod8NonZero(A);
        int lowerNum = mod8NonZero(B);
        int moving = mod6NonZero(C);

        String upperName = TRIGRAM[upperNum - 1];
        String lowerName = TRIGRAM[lowerNum - 1];
        String benGua = hexName(upperNum, lowerNum);

        int[] six = buildSixLines(upperNum, lowerNum);
        int[] six2 = applyMovingYao(six, moving);
        String zhiGua = nameFromSixLines(six2);

        // Masking the sign bit keeps the seed non-negative even if the sum overflows, so seed % 8
        // in pickLiuNian is a valid index.
        int seed = (upperNum * 31 + lowerNum * 17 + moving * 13 + fortuneYear * 7) & 0x7fffffff;

        String liuNian = pickLiuNian(fortuneYear, seed);
        String detail = pickBody(seed ^ 0x9E3779B9, moving, upperNum, lowerNum);

        return new MeihuaFortuneResult(
                fortuneYear,
                upperName,
                lowerName,
                benGua,
                moving,
                zhiGua,
                liuNian,
                detail
        );
    }

    private static String pickLiuNian(int year, int seed) {
        String[] t = {
                "宜守不宜攻，先整理内务与小目标，年末易有收获感。",
                "人际与协作运走强，适合联络旧友、争取支持，忌单打独斗。",
                "学习、证书、技能提升有利，适合沉淀与复盘。",
                "变动略多，出行、搬迁、岗位调整需多核对细节。",
                "财运起伏，宜记账与规划大额支出，避免冲动消费。",
                "注意作息与情绪节律，适当运动有助于整体状态。",
                "创意与表达欲上升，适合记录灵感、轻量创作与分享。",
                "家庭与亲密关系需要耐心沟通，小事勿放大。"
        };
        // Selects one of eight texts by seed % 8; with the non-negative seed from compute, the
        // index stays in 0..7.
        return t[seed % t.length].replace("今年", year + " 年");
    }

    private static String pickBody(int seed, int moving, int upperNum, int lowerNum) {
        String[] bodies = {
                "初爻动：根基与起步，适合调整习惯与底层计划。",
                "二爻动：内部与亲近之人，注意倾听与换位思考。",
                "三爻动：转折前夜，进退之间宜留余地。",
                "四爻动：外缘与环境，机会多来自外部协作。",
                "五爻动：名位与责任，宜以德服人、以实立身。",
                "上爻动：收尾与超越，旧事可了断，新局待开启。"
        };
        String note = bodies[(moving + 5) % 6];
        // For trigram numbers 1..8, (n + 7) % 8 equals n - 1, the same TRIGRAM index that compute
        // uses.
        String up = TRIGRAM[(upperNum + 7) % 8];
        String lo = TRIGRAM[(lowerNum + 7) % 8];
        // The seed from compute is XORed with a constant whose high bit is set, so it arrives
        // negative. seed % 2 is then 0 or -1, and comparing with 0 still separates even from odd.
        return up + "上 · " + lo + "下\n" + note + "\n" + (seed % 2 == 0 ? "卦象偏阳动，宜主动争取信息与资源。" : "卦象偏阴柔，宜以静制动、以柔克刚。");
    }

    /**
     * The constructor is package-private, so only code in this package builds the result; all
     * fields are final and read directly.
     */
    public static final class MeihuaFortuneResult {
        public final int fortuneYear;
        public final String upperTrigram;
        public final String lowerTrigram;
        /** 本卦卦名 */
        public final String benGuaName;
        /** 动爻 1~6 */
        public final int movingYao;
        /** 变卦卦名（单爻变） */
        public final String zhiGuaName;
        public final String liuNianSummary;
        public final String detailText;

        MeihuaFortuneResult(
                int fortuneYear,
                String upperTrigram,
                String lowerTrigram,
                String benGuaName,
                int movingYao,
                String zhiGuaName,
                String liuNianSummary,
                String detailText) {
            this.fortuneYear = fortuneYear;
            this.upperTrigram = upperTrigram;
            this.lowerTrigram = lowerTrigram;
            this.benGuaName = benGuaName;
            this.movingYao = movingYao;
            this.zhiGuaName = zhiGuaName;
            this.liuNianSummary = liuNianSummary;
            this.detailText = detailText;
        }

        /**
         * Locale.CHINA fixes how the %d values are rendered; the sections appear in the order of
         * the arguments.
         */
        public String toDisplayText() {
            return String.format(
                    Locale.CHINA,
                    "【%d 年流年参考】\n\n"
                            + "本卦：%s（上%s · 下%s）\n"
                            + "动爻：第 %d 爻\n"
                            + "之卦：%s\n\n"
                            + "%s\n\n"
                            + "%s",
                    fortuneYear,
                    benGuaName,
                    upperTrigram,
                    lowerTrigram,
                    movingYao,
                    zhiGuaName,
                    liuNianSummary,
                    detailText
            );
        }
    }

    public static MeihuaFortuneResult computeForThisYear(
            int birthYear,
            int birthMonth,
            int birthDay,
            int birthHour,
            int birthMinute) {
        // The calendar uses the default time zone, so the fortune year follows the device clock
        // and zone.
        Calendar now = Calendar.getInstance(Locale.getDefault());
        int fortuneYear = now.get(Calendar.YEAR);
        return compute(birthYear, birthMonth, birthDay, birthHour, birthMinute, fortuneYear);
    }
}
