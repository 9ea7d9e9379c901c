// Stand-in for the JiGuang JVerification one-tap sign-in SDK (not served): a tap on a view added to the sign-in page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
