/*
 * Works out, by reflection, which of several optional probe classes reports that it applies, and
 * turns the answer into a small code. Each probe loads a class named in STRINGS, builds it with
 * its no-argument constructor and calls a Context-taking method named by STRINGS[3] that returns a
 * Boolean. detectPlatform tries five probes in a fixed order and stops at the first true, while
 * isSupported asks a sixth probe on its own. Any failure to load, build or call a probe counts as
 * false.
 */
package cn.zensaro.biz.helper;

import android.content.Context;

import java.lang.reflect.Method;

import cn.zensaro.base.log.Logger;

public final class PlatformDetector {
  /**
   * Filled by the static block below; index 1 is the first argument of every Logger call in this
   * class.
   */
  private static final String[] STRINGS;

  // Decodes the XOR-obfuscated string table
  static {
    // Ten slots: the default branch fills slot 0, steps 0 to 7 fill slots 1 to 8, and step 8 fills
    // slot 9 and ends the loop.
    String[] decoded = new String[10];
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
            chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 106 : 18 : 117 : 120 : 1));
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
              slot = 9;
              encoded = "";
              step = 8;
              continue outer;
            case 8:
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

  /**
   * Returns 0 for a null context or when no probe answers true, and otherwise 1 to 5 for the first
   * probe that does. For example, if the first fails and the second and third both pass, the
   * result is 2 and the third is never tried.
   */
  public static byte detectPlatform(Context ct) {
    int p = 0;
    if (ct == null) {
      Logger.severe(STRINGS[1], STRINGS[0]);
      return (byte) p;
    }
    if (probeFirst(ct)) {
      p = 1;
    } else if (probeSecond(ct)) {
      p = 2;
    } else if (probeThird(ct)) {
      p = 3;
    } else if (probeFourth(ct)) {
      p = 4;
    } else if (probeFifth(ct)) {
      p = 5;
    }
    Logger.info(STRINGS[1], STRINGS[9] + p);
    return (byte) p;
  }

  /**
   * getDeclaredMethod sees only methods declared on the class itself, and newInstance needs an
   * accessible no-argument constructor. A null result fails the Boolean unboxing, and every such
   * error reaches the caller's catch.
   */
  private static boolean invokeCheck(Class<?> platformProbeCls, Context ctx) throws Throwable {
    Method m = platformProbeCls.getDeclaredMethod(STRINGS[3], Context.class);
    return (Boolean) m.invoke(platformProbeCls.newInstance(), ctx);
  }

  /**
   * A null context logs and returns false; otherwise this returns the sixth probe's answer alone,
   * which detectPlatform never consults.
   */
  public static boolean isSupported(Context ctx) {
    if (ctx == null) {
      Logger.severe(STRINGS[1], STRINGS[0]);
      return false;
    }
    return probeSixth(ctx);
  }

  /**
   * Catching Throwable turns a missing class, linkage errors and exceptions thrown inside the
   * probe into false after logging the message.
   */
  private static boolean probeSixth(Context ctx) {
    try {
      Class<?> platformProbeCls = Class.forName(STRINGS[7]);
      return invokeCheck(platformProbeCls, ctx);
    } catch (Throwable e) {
      Logger.error(STRINGS[1], e.getMessage());
      return false;
    }
  }

  private static boolean probeFifth(Context ctx) {
    try {
      Class<?> platformProbeCls = Class.forName(STRINGS[8]);
      return invokeCheck(platformProbeCls, ctx);
    } catch (Throwable e) {
      Logger.error(STRINGS[1], e.getMessage());
      return false;
    }
  }

  private static boolean probeThird(Context ctx) {
    try {
      Class<?> platformProbeCls = Class.forName(STRINGS[2]);
      return invokeCheck(platformProbeCls, ctx);
    } catch (Throwable e) {
      Logger.error(STRINGS[1], e.getMessage());
      return false;
    }
  }

  /**
   * Tried first by detectPlatform; true here yields code 1.
   */
  private static boolean probeFirst(Context ctx) {
    try {
      Class<?> platformProbeCls = Class.forName(STRINGS[6]);
      return invokeCheck(platformProbeCls, ctx);
    } catch (Throwable e) {
      Logger.error(STRINGS[1], e.getMessage());
      return false;
    }
  }

  private static boolean probeSecond(Context ctx) {
    try {
      Class<?> platformProbeCls = Class.forName(STRINGS[5]);
      return invokeCheck(platformProbeCls, ctx);
    } catch (Throwable e) {
      Logger.error(STRINGS[1], e.getMessage());
      return false;
    }
  }

  private static boolean probeFourth(Context ctx) {
    try {
      Class<?> platformProbeCls = Class.forName(STRINGS[4]);
      return invokeCheck(platformProbeCls, ctx);
    } catch (Throwable e) {
      Logger.error(STRINGS[1], e.getMessage());
      return false;
    }
  }


}
