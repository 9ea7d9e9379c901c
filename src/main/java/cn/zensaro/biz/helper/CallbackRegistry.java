/*
 * Keeps, in process-wide static maps, the callbacks attached to transfer requests, so later code
 * can look them up by request id or by the owning user, appkey and transfer type. register files a
 * request id under a key built from those three values. It also merges up to three callbacks into
 * a per-id array: a progress callback, an extra progress callback and a basic completion callback.
 * The single-id getters read one slot and check its type, while the plural getters resolve a key
 * to its ids and collect whichever slot is filled. unregister drops a key together with the
 * callback arrays of every id filed under it.
 */
package cn.zensaro.biz.helper;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.zensaro.base.log.Logger;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 注册回调
 */
public final class CallbackRegistry {
  /**
   * Filled by the static block below; index 0 is the first argument of every Logger call in this
   * class.
   */
  private static final String[] STRINGS;

  /**
   * Maps a key from buildKey to the request ids registered under it; a null key can occur, since
   * buildKey returns null for bad input and HashMap accepts a null key.
   */
  private static Map<String, Set<Integer>> keyToIds;
  /**
   * Maps a request id to a three-slot array: [0] progress callback, [1] extra progress callback,
   * [2] basic callback; any slot may be null.
   */
  private static SparseArray<Object[]> callbacksById;

  // Decodes the XOR-obfuscated string table
  static {
    // Eleven slots match the eleven assignments the switch makes: the default branch (step -1)
    // fills slot 0, steps 0 to 8 fill slots 1 to 9, and step 9 fills slot 10 and leaves the loop.
    String[] decoded = new String[11];
    String encoded = "";
    int step = -1;
    int slot = 0;
    outer: while (true) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      int pending;
      if (length <= 1) {
        pending = 1;
      } else {
        pending = 0;
      }
      while (true) {
        if (pending != 0) {
          int position = index;
          while (true) {
            char ch = chars[index];
            int keyIndex = position % 5;
            // Each char is XORed with one of five fixed values picked by its position modulo 5.
            chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 12 : 17 : 96 : 101 : 55));
            position++;
            if (length != 0) {
              break;
            }
            index = length;
          }
          index = position;
          pending = 0;
          continue;
        }
        if (length <= index) {
          String value = new String(chars).intern();
          switch (step) {
            case 0:
              decoded[slot] = value;
              encoded = "";
              slot = 2;
              step = 1;
              continue outer;
            case 1:
              decoded[slot] = value;
              encoded = "";
              slot = 3;
              step = 2;
              continue outer;
            case 2:
              decoded[slot] = value;
              encoded = "";
              step = 3;
              slot = 4;
              continue outer;
            case 3:
              decoded[slot] = value;
              encoded = "";
              step = 4;
              slot = 5;
              continue outer;
            case 4:
              decoded[slot] = value;
              encoded = "";
              slot = 6;
              step = 5;
              continue outer;
            case 5:
              decoded[slot] = value;
              encoded = "";
              slot = 7;
              step = 6;
              continue outer;
            case 6:
              decoded[slot] = value;
              encoded = "";
              slot = 8;
              step = 7;
              continue outer;
            case 7:
              decoded[slot] = value;
              encoded = "";
              slot = 9;
              step = 8;
              continue outer;
            case 8:
              decoded[slot] = value;
              slot = 10;
              encoded = "";
              step = 9;
              continue outer;
            case 9:
              decoded[slot] = value;
              break outer;
            default:
              decoded[slot] = value;
              encoded = "";
              step = 0;
              slot = 1;
              continue outer;
          }
        }
        pending = 1;
      }
    }
    STRINGS = decoded;
  }

  static {
    // Static initializers run in textual order, so these maps are created after STRINGS is filled;
    // nothing in this class replaces them later.
    keyToIds = new HashMap<String, Set<Integer>>();
    callbacksById = new SparseArray<Object[]>();
  }

  /**
   * Returns slot 0 for the id, or null when the id is unknown or the slot is empty; instanceof
   * also rejects a null slot.
   */
  public static ProgressUpdateCallback getProgressCallback(int requestId) {
    Object[] cbs = callbacksById.get(requestId);
    if (cbs != null && cbs[0] instanceof ProgressUpdateCallback) {
      Logger.debug(STRINGS[0], STRINGS[3] + requestId + STRINGS[2] + cbs[0].toString());
      return (ProgressUpdateCallback) cbs[0];
    }
    return null;
  }

  /**
   * Returns null when the key has no ids, but an empty list when ids exist and none has a progress
   * callback; the order follows HashSet iteration and is unspecified.
   */
  public static Collection<ProgressUpdateCallback> getProgressCallbacks(String user,
      String appkey, int transferType) {
    String key = buildKey(user, appkey, transferType);
    Set<Integer> requestIds = keyToIds.get(key);
    if (requestIds != null && !requestIds.isEmpty()) {
      Collection<ProgressUpdateCallback> c = new ArrayList<ProgressUpdateCallback>();
      for (Integer i : requestIds) {
        ProgressUpdateCallback callback = getProgressCallback(i);
        if (callback != null) {
          c.add(callback);
        }
      }
      return c;
    }
    return null;
  }

  /**
   * Adds requestId to the key's id set and merges the callbacks into the id's array, where a null
   * argument leaves its slot untouched. For example, calling with (p, null, null) and then (null,
   * null, b) keeps both p and b. Registering one id under two keys makes both keys share that
   * array.
   */
  public static void register(String user, String appkey, int transferType, int requestId,
      ProgressUpdateCallback progressCb, ProgressUpdateCallback extraProgressCb, BasicCallback bc) {
    Logger.debug(STRINGS[0], STRINGS[9] + user + STRINGS[5] + transferType + STRINGS[10] + requestId
        + STRINGS[2] + progressCb + extraProgressCb + bc);
    String key = buildKey(user, appkey, transferType);
    Set<Integer> requestIds = keyToIds.get(key);
    if (requestIds == null) {
      requestIds = new HashSet<Integer>();
    }
    requestIds.add(requestId);
    // Needed only when the set was just created; for an existing set this stores the same instance
    // again.
    keyToIds.put(key, requestIds);
    Object[] cbs = callbacksById.get(requestId);
    if (cbs == null) {
      cbs = new Object[3];
    }
    if (progressCb != null) {
      cbs[0] = progressCb;
    }
    if (extraProgressCb != null) {
      cbs[1] = extraProgressCb;
    }
    if (bc != null) {
      cbs[2] = bc;
    }
    callbacksById.put(requestId, cbs);
  }

  /**
   * Same lookup as getProgressCallback, but on slot 1 and without logging.
   */
  public static ProgressUpdateCallback getExtraProgressCallback(int requestId) {
    Object[] cbs = callbacksById.get(requestId);
    if (cbs != null && cbs[1] instanceof ProgressUpdateCallback) {
      return (ProgressUpdateCallback) cbs[1];
    }
    return null;
  }

  /**
   * Mirrors getProgressCallbacks for slot 1: null when there are no ids, and a possibly empty list
   * otherwise.
   */
  public static Collection<ProgressUpdateCallback> getExtraProgressCallbacks(String user,
      String appkey, int transferType) {
    String key = buildKey(user, appkey, transferType);
    Set<Integer> requestIds = keyToIds.get(key);
    if (requestIds != null && !requestIds.isEmpty()) {
      Collection<ProgressUpdateCallback> c = new ArrayList<ProgressUpdateCallback>();
      for (Integer i : requestIds) {
        ProgressUpdateCallback callback = getExtraProgressCallback(i);
        if (callback != null) {
          c.add(callback);
        }
      }
      return c;
    }
    return null;
  }

  public static BasicCallback getBasicCallback(int requestId) {
    Object[] cbs = callbacksById.get(requestId);
    if (cbs != null && cbs[2] instanceof BasicCallback) {
      Logger.debug(STRINGS[0], STRINGS[1] + requestId + STRINGS[2] + cbs[2].toString());
      return (BasicCallback) cbs[2];
    }
    return null;
  }

  /**
   * Mirrors getProgressCallbacks for slot 2.
   */
  public static Collection<BasicCallback> getBasicCallbacks(String user, String appkey,
      int transferType) {
    String key = buildKey(user, appkey, transferType);
    Set<Integer> requestIds = keyToIds.get(key);
    if (requestIds != null && !requestIds.isEmpty()) {
      Collection<BasicCallback> c = new ArrayList<BasicCallback>();
      for (Integer i : requestIds) {
        BasicCallback callback = getBasicCallback(i);
        if (callback != null) {
          c.add(callback);
        }
      }
      return c;
    }
    return null;
  }

  /**
   * Reads the id set before removing the key, then removes each id's callback array. An id also
   * filed under another key loses its callbacks there as well, while that key still lists the id,
   * so its getters skip it. A key with no ids only logs a warning.
   */
  public static void unregister(String user,String appkey, int transferType) {
    Logger.debug(STRINGS[0], STRINGS[6] + user + STRINGS[5] + transferType);
    String key = buildKey(user,appkey, transferType);
    Set<Integer> requestIds = keyToIds.get(key);
    keyToIds.remove(key);
    if (requestIds != null && !requestIds.isEmpty()) {
      for (Integer i : requestIds) {
        callbacksById.remove(i);
      }
    } else {
      Logger.warn(STRINGS[0], STRINGS[4]);
    }
  }

  /**
   * Concatenates the parts with no separator, so user "ab", appkey "k1" and type 2 give "abk12".
   * It returns null when appkey is null or user is null or empty; an empty appkey is accepted.
   */
  private static String buildKey(String user,String id, int type) {
    if (id == null || TextUtils.isEmpty(user)) {
      Logger.debug(STRINGS[0], STRINGS[8] + id + STRINGS[7] + user + STRINGS[5] + type);
      return null;
    }
    return user + "" + id + "" + type;
  }

}
