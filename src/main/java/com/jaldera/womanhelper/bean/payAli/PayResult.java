package com.jaldera.womanhelper.bean.payAli;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果表：resultStatus 为 "9000" 表示支付成功，result 是服务端签名的 JSON。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
