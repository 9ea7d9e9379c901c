/*
 * Binds to an external service, given by a component and action from pgla.a, and makes one binder
 * transaction to get a string for the caller's callback. hp(callback) blocks: it binds with flag 1
 * (BIND_AUTO_CREATE), sleeps 3 s for onServiceConnected to set j, queries, and unbinds in finally
 * only when binding succeeded. The private hp sends the package name, a cached hex digest of the
 * first signing certificate and a key, then reads back a string reply.
 */
package ms.bz.bd.c.Pgl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.security.MessageDigest;

public final class e1 {
    private String jx;
    ServiceConnection hp;
    private final Context l;
    private f1 j;

    public e1(Context context) {
        com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        // On connect the binder is wrapped in f1 and stored in j; on disconnect j is cleared. The
        // caller reads j after its sleep.
        this.hp = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                e1.this.j = new f1(service);
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                e1.this.j = null;
            }
        };
        this.l = context;
    }

    public final void hp(pblk.pblb callback) {
        // Refused on the main thread: ServiceConnection callbacks arrive there by default, so
        // sleeping on it would keep onServiceConnected from running during the wait.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{})));
        intent.setAction((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
        boolean ret = false;
        try {
            // When bindService returns false, ret stays false, so finally does not unbind.
            if (!this.l.bindService(intent, this.hp, 1)) {
                return;
            }
            ret = true;
            try {
                // A fixed wait; if the connection has not arrived within 3 s, j is null and the
                // callback is not called.
                SystemClock.sleep(3000);
            } catch (Exception e) {
            }
            f1 service = this.j;
            // The callback runs only when connected; id is null if the transaction failed.
            if (service != null) {
                String id = hp(service, (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                if (callback != null) {
                    callback.hp(id);
                }
            }
        } catch (Throwable th) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        } finally {
            if (ret) {
                this.l.unbindService(this.hp);
            }
        }
    }

    private String hp(f1 service, String key) {
        String str = null;
        String packageName = this.l.getPackageName();
        // The digest is computed once and cached in jx. If it comes out null (no signatures or a
        // digest failure), it is computed again on the next call.
        if (this.jx == null) {
            Signature[] signatures = null;
            try {
                // 64 is PackageManager.GET_SIGNATURES.
                signatures = this.l.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (Exception e) {
            }
            if (signatures != null && signatures.length > 0) {
                byte[] signature = signatures[0].toByteArray();
                try {
                    MessageDigest mdg = MessageDigest.getInstance((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                    if (mdg != null) {
                        byte[] digest = mdg.digest(signature);
                        StringBuilder sb = new StringBuilder();
                        // (b & 255) | 256 gives a three-hex-digit value from 0x100 to 0x1ff, and
                        // substring(1, 3) keeps two lowercase digits with a leading zero. For
                        // example, byte −1 becomes "ff" and byte 5 becomes "05".
                        for (int b : digest) {
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        str = sb.toString();
                    }
                } catch (Exception e2) {
                }
            }
            this.jx = str;
        }
        String str2 = this.jx;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The remote side reads in this order: interface token, package name, digest, key. The
            // call is transaction code 1 with flags 0, which is a blocking call.
            obtain.writeInterfaceToken((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            obtain.writeString(packageName);
            obtain.writeString(str2);
            obtain.writeString(key);
            service.hp.transact(1, obtain, obtain2, 0);
            // readException rethrows an exception reported by the remote side; the catch then
            // returns null.
            obtain2.readException();
            return obtain2.readString();
        } catch (Exception e3) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            return null;
        } finally {
            // Both parcels are recycled on every path, including after an exception.
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
