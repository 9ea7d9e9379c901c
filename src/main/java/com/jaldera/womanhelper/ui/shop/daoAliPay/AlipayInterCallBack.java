/*
 * Receives payment outcomes, and AlipayDao calls payFailure once its polling runs out.
 */
package com.jaldera.womanhelper.ui.shop.daoAliPay;

public interface AlipayInterCallBack {
    void paySuccess();

    void payCancel();
    void paySuccessCheck(String s);
    void payFailure();
}
