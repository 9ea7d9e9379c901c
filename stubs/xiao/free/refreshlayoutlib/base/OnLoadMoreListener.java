// Replacement for library xiao.free.refreshlayoutlib (not served), written from the app's calls.
package xiao.free.refreshlayoutlib.base;

public interface OnLoadMoreListener {
    void onLoadMore();
}
