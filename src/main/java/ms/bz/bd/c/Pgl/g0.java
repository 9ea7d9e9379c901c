/*
 * Builds a JSON array string describing accessibility services. The list comes from a declared
 * method of the AccessibilityManager, named by pgla.a and called through reflection. Each
 * AccessibilityServiceInfo adds one object holding its eventTypes and getId under keys from
 * pgla.a. "[]" is returned when the manager is null, the reflective call fails or the list is
 * empty.
 */
package ms.bz.bd.c.Pgl;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class g0 extends pblz.pgla {
    @Override
    public final Object hp(long id, String method, Object bytes) throws Throwable {
        Context c = pblw.hp().l();
        JSONArray jsonArr = new JSONArray();
        AccessibilityManager ac = (AccessibilityManager) c.getSystemService((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
        if (ac == null) {
            return jsonArr.toString();
        }
        List list = null;
        Class cls = ac.getClass();
        try {
            // getDeclaredMethod searches only the manager's runtime class, not its superclasses;
            // any failure leaves list null.
            Method declared = cls.getDeclaredMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            if (declared != null) {
                list = (List) declared.invoke(ac);
            }
        } catch (Throwable th) {
        }
        if (list == null || list.size() == 0) {
            return jsonArr.toString();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AccessibilityServiceInfo aInfo = (AccessibilityServiceInfo) it.next();
            JSONObject jobj = new JSONObject();
            try {
                jobj.put((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}), aInfo.eventTypes);
                jobj.put((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}), aInfo.getId());
            } catch (Throwable th2) {
                // An object whose fields could not be added is skipped, so partly filled objects
                // are never appended.
                continue;
            }
            jsonArr.put(jobj);
        }
        return jsonArr.toString();
    }
}
