/*
 * Loads a class whose name comes from pgla.a and creates it with its no-argument constructor, then
 * looks up a method taking one Context. hp() calls that method on the instance with the stored
 * context and returns its String. It returns null when the lookup failed or the call throws.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.lang.reflect.Method;

public final class a2 {
    private final Context hp;
    private Class l;
    private Object jx;
    private Method j;

    public final String hp() {
        Context context = this.hp;
        String str = null;
        Method method = this.j;
        Object obj = this.jx;
        if (!(obj == null || method == null)) {
            try {
                str = (String) method.invoke(obj, context);
            } catch (Exception e) {
            }
        }
        return str;
    }

    public a2(Context context) {
        this.hp = context;
        try {
            this.l = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            this.jx = this.l.newInstance();
        } catch (Exception e) {
        }
        try {
            // If Class.forName failed, l is null and getMethod throws, which is caught, so j stays
            // null and hp() returns null.
            this.j = this.l.getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}), Context.class);
        } catch (Exception e2) {
        }
    }
}
