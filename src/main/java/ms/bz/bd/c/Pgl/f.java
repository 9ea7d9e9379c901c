/*
 * Reads an int state from the o1 instance for the shared context, holding that instance's lock,
 * and returns it as a string. It returns "-1" when hp() throws an Exception; other throwables
 * propagate.
 */
package ms.bz.bd.c.Pgl;

final class f extends pblz.pgla {
    @Override
    public final Object hp(long callId, String method, Object cj) throws Throwable {
        o1 instance = o1.hp(pblw.hp().l());
        int state = -1;
        try {
            synchronized (instance) {
                state = instance.hp();
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }
        return state + "";
    }
}
