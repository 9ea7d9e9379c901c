// Replacement for a class missing from the chat SDK fragment (not in the tree): a download that was cancelled.
package cn.zensaro.network.nativehttp.download;

public class CancelledException extends Exception {
}
