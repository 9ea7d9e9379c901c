/*
 * Returns the shared Context's package name, or an empty string when there is no context.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

final class e extends pblz.pgla {
    @Override
    public final Object hp(long id, String method, Object obj) throws Throwable {
        Context c = pblw.hp().l();
        return c != null ? c.getPackageName() : "";
    }
}
