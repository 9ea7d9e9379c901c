// Stand-in for the JiGuang JMessage IM SDK (not served): options of a message to send.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    private boolean showNotification;
    private boolean retainOffline;

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setRetainOffline(boolean retainOffline) {
        this.retainOffline = retainOffline;
    }
}
