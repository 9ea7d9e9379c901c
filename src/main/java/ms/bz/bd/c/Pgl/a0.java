/*
 * Returns whether the app's ApplicationInfo flags have bit 2 set
 * (ApplicationInfo.FLAG_DEBUGGABLE). Returns false when there is no context or info, or when any
 * throwable occurs.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

final class a0 extends pblz.pgla {
    @Override
    protected final Object hp(long id, String method, Object params) throws Throwable {
        try {
            Context mContext = pblw.hp().l();
            if (mContext != null) {
                return mContext.getApplicationInfo() != null && (mContext.getApplicationInfo().flags & 2) != 0;
            }
        } catch (Throwable t) {
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
