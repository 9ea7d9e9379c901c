/*
 * Restricts money input to digits and one decimal point, with at most two decimal places, no
 * leading point, no further digits after a lone leading zero, and a value no larger than
 * Integer.MAX_VALUE. Returning "" drops the typed text; returning the replaced range keeps the
 * field as it was.
 */
package com.jaldera.womanhelper.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    //数字最大值
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    //小数点后的数字的位数
    private static final int POINTER_LENGTH = 2;

    public CashierInputFilter() {
        // Accepts any run of digits and points, including an empty one; the single-point rule is
        // enforced by the checks below.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * @param source 输入的文字
     * @param start  输入-0，删除-0
     * @param end    输入-文字的长度，删除-0
     * @param dest   原先显示的内容
     * @param dstart 输入-原光标位置，删除-光标删除结束位置
     * @param dend   输入-原光标位置，删除-光标删除开始位置
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

//验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
//已经输入小数点的情况
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // Distance from the point to the edit position: with "12.3" and the cursor at the
                // end, dend is 4 and index 2, so length is 2 and a digit is allowed; with "12.34"
                // length is 3 and the input is refused.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }

            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) { //没有输入小数点的情况下，只能输入小数点和数字，但首位不能是小数点
                    return "";
                }
                // A field holding only "0" accepts just a point after it, giving "0." rather than
                // "05".
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) { //没有输入小数点的情况下，验证首位是否为0
                    return "";
                }
            }
        }
//验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // For an insertion dstart equals dend, so this returns the typed text alone.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
