// Stand-in for the JiGuang JVerification one-tap sign-in SDK (cn.jiguang.sdk:jverification, not served).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject extra);
}
