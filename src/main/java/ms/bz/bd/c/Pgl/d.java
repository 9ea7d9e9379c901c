/*
 * Returns jx() of the p1 instance obtained for the shared Context.
 */
package ms.bz.bd.c.Pgl;

final class d extends pblz.pgla {
    @Override
    public final Object hp(long callId, String method, Object args) throws Throwable {
        return p1.hp(pblw.hp().l()).jx();
    }
}
