/*
 * Receives the payment outcome: SDK success, cancel, server-confirmed success with total, or
 * failure.
 */
package com.jaldera.womanhelper.ui.daoAliPay;

public interface AlipayInterCallBack {
    void  paySuccess();

    void  payCancel();

    void paySuccessCheck(String total);

    void payFailure();
}
