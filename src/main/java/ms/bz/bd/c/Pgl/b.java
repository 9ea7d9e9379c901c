/*
 * Returns pble.hp applied to the Context from pblw.hp().l().
 */
package ms.bz.bd.c.Pgl;

final class b extends pblz.pgla {
    @Override
    public final Object hp(long callId, String method, Object outer) throws Throwable {
        return pble.hp(pblw.hp().l());
    }
}
