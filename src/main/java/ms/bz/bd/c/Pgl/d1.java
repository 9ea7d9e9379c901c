/*
 * Lazily created singleton, using double-checked locking on the volatile jx. On creation, when the
 * static flag hp is true and SDK_INT is at most 32, it asks pblk for a string, and the callback
 * stores that string in w. hp() returns the static override l when it is set, otherwise w, which
 * stays null until the callback fires. Throwables during construction are swallowed.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.os.Build;

public final class d1 {
    private static volatile d1 jx = null;
    public static String l = null;
    public static volatile boolean hp = true;
    private String w = null;
    private pblk j;

    /**
     * Only the Context passed on the first call is used; later arguments are ignored.
     */
    public static d1 hp(Context p) {
        if (jx == null) {
            synchronized (d1.class) {
                if (jx == null) {
                    jx = new d1(p);
                }
            }
        }
        return jx;
    }

    private d1(Context p) {
        try {
            this.j = new pblk(new pblk.pblb() {
                @Override
                public final void hp(String api) {
                    d1.this.w = api;
                }
            });
            if (hp && Build.VERSION.SDK_INT <= 32) {
                this.j.hp(p);
            }
        } catch (Throwable th) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        }
    }

    public final String hp() {
        String cachedId = l;
        return cachedId != null ? cachedId : this.w;
    }
}
