/*
 * Calls l() on the p1 instance for the shared Context and returns null.
 */
package ms.bz.bd.c.Pgl;

final class g extends pblz.pgla {
    @Override
    public final Object hp(long id, String method, Object bytes) throws Throwable {
        p1.hp(pblw.hp().l()).l();
        return null;
    }
}
