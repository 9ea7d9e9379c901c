// Replacement for a class missing from the chat SDK fragment (not in the tree): what a download gets from the HTTP client.
package cn.zensaro.network.nativehttp.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public interface HttpCallback {

    void download(HttpURLConnection conn) throws IOException;

    void onComplete(int responseCode, Map<String, List<String>> headers, byte[] body, Throwable error);
}
