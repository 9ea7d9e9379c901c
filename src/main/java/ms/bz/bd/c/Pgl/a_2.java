/*
 * Returns the absolute path of a subdirectory, named by pgla.a, under the directory
 * com.lorradex.rz.l.hp gives for the shared context. The directory and its parents are created
 * when missing.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.io.File;

final class a_2 extends pblz.pgla {
    @Override
    public final Object hp(long id, String method, Object params) throws Throwable {
        Context c = pblw.hp().l();
        File tempfile = new File(com.lorradex.rz.l.hp(c), (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
        if (!tempfile.exists()) {
            tempfile.mkdirs();
        }
        return tempfile.getAbsolutePath();
    }
}
