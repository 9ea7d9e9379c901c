/*
 * Static logging wrapper over android.util.Log. Each public overload passes a priority, an
 * optional throwable and an optional format with arguments to the private log method. log reads
 * the current thread's stack to find whoever called the public overload. It builds a tag from that
 * caller's simple class name, source line and thread id, puts the caller's method name in front of
 * the message, and sends the result to the Log call that matches the priority.
 */
package com.jaldera.womanhelper.common.imageFlow;

import android.util.Log;

public final class L {

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * methods.
     */
    private L() {
    }

    public static void v(Throwable tr) {
        // The format is null, so the logged text is only the caller's method name plus "(): ",
        // followed by the throwable's stack trace.
        log(Log.VERBOSE, tr, null);
    }

    public static void v(Object msgFormat, Object... msgArgs) {
        // When a caller passes no arguments, msgArgs arrives as an empty array, not null, so the
        // String.format branch in log is taken.
        log(Log.VERBOSE, null, msgFormat, msgArgs);
    }

    public static void v(Throwable tr, Object msgFormat, Object... msgArgs) {
        log(Log.VERBOSE, tr, msgFormat, msgArgs);
    }

    public static void d(Throwable tr) {
        log(Log.DEBUG, tr, null);
    }

    public static void d(Object msgFormat, Object... msgArgs) {
        log(Log.DEBUG, null, msgFormat, msgArgs);
    }

    public static void d(Throwable tr, Object msgFormat, Object... msgArgs) {
        log(Log.DEBUG, tr, msgFormat, msgArgs);
    }

    public static void i(Throwable tr) {
        log(Log.INFO, tr, null);
    }

    public static void i(Object msgFormat, Object... msgArgs) {
        log(Log.INFO, null, msgFormat, msgArgs);
    }

    public static void i(Throwable tr, Object msgFormat, Object... msgArgs) {
        log(Log.INFO, tr, msgFormat, msgArgs);
    }

    public static void w(Throwable tr) {
        log(Log.WARN, tr, null);
    }

    public static void w(Object msgFormat, Object... msgArgs) {
        log(Log.WARN, null, msgFormat, msgArgs);
    }

    public static void w(Throwable tr, Object msgFormat, Object... msgArgs) {
        log(Log.WARN, tr, msgFormat, msgArgs);
    }

    public static void e(Throwable tr) {
        log(Log.ERROR, tr, null);
    }

    public static void e(Object msgFormat, Object... msgArgs) {
        log(Log.ERROR, null, msgFormat, msgArgs);
    }

    public static void e(Throwable tr, Object msgFormat, Object... msgArgs) {
        log(Log.ERROR, tr, msgFormat, msgArgs);
    }

    private static void log(int priority, Throwable tr, Object msgFormat, Object... msgArgs) {
        // The depth of 4 assumes exactly one public overload frame between the real caller and
        // log. Calling log through any extra wrapper layer would take the tag and method name from
        // the wrong frame.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // index 4 is the caller of the public logging method
        StackTraceElement targetElement = stackTraceElements[4];
        String className = targetElement.getClassName();
        String tag = className.substring(className.lastIndexOf(".")
                        + 1) + "<" + targetElement.getLineNumber() + ">";
        tag = "[" + Thread.currentThread().getId() + "]" + tag;
        StringBuilder sb = new StringBuilder();
        String methodName = targetElement.getMethodName();
        // The method name comes from the same stack frame, so every message starts with something
        // like "onCreate(): ".
        sb.append(methodName).append("(): ");
        if (msgFormat != null) {
            try {
                // msgArgs is null only when a caller explicitly passes a null array. In that case
                // toString is used as is, and format specifiers in the text are not read.
                String msg
                        = msgArgs == null ? msgFormat.toString() : String.format((String) msgFormat,
                        msgArgs);
                sb.append(msg);
            } catch (Exception e) {
                // If formatting throws, the raw format text is still logged after a fixed prefix,
                // and the exception's stack trace is printed separately.
                sb.append("日志格式化异常：");
                sb.append(msgFormat.toString());
                e.printStackTrace();
            }
        }

        // Only the five priorities the public overloads pass are handled. Any other value falls to
        // default and logs nothing.
        switch (priority) {
            case Log.VERBOSE:
                // Passing the throwable to the three-argument Log call makes Log append its stack
                // trace to the message.
                if (tr != null) {
                    Log.v(tag, sb.toString(), tr);
                } else {
                    Log.v(tag, sb.toString());
                }
                break;
            case Log.DEBUG:
                if (tr != null) {
                    Log.d(tag, sb.toString(), tr);
                } else {
                    Log.d(tag, sb.toString());
                }
                break;
            case Log.INFO:
                if (tr != null) {
                    Log.i(tag, sb.toString(), tr);
                } else {
                    Log.i(tag, sb.toString());
                }
                break;
            case Log.WARN:
                if (tr != null) {
                    Log.w(tag, sb.toString(), tr);
                } else {
                    Log.w(tag, sb.toString());
                }
                break;
            case Log.ERROR:
                if (tr != null) {
                    Log.e(tag, sb.toString(), tr);
                } else {
                    Log.e(tag, sb.toString());
                }
                break;
            default:
                break;
        }
    }
}
