/*
 * Returns pble.l applied to the Context from pblw.hp().l().
 */
package ms.bz.bd.c.Pgl;

final class c extends pblz.pgla {
    @Override
    public final Object hp(long callId, String method, Object outer) throws Throwable {
        return pble.l(pblw.hp().l());
    }
}
