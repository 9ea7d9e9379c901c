// Stand-in for the JiGuang JMessage IM SDK (cn.jiguang.sdk:jmessage, not served): the answer to a request.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
