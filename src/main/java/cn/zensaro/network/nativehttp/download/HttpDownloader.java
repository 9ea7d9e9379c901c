/*
 * Reads an HTTP response body into memory and reports the outcome through Android Message objects
 * that are routed by one dispatch switch. download gets the status code, then buffers the body
 * through readResponse while publishing progress. On success it dispatches what=0. An IOException
 * goes through onComplete as what=1, and a CancelledException calls onCancelled directly. Messages
 * are passed straight to dispatch and never sent to a Handler, so every callback runs
 * synchronously on the thread that called download.
 */
package cn.zensaro.network.nativehttp.download;

import android.os.Message;

import cn.zensaro.common.log.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class HttpDownloader implements HttpCallback {
    @Override
    public final void download(HttpURLConnection conn) throws IOException {
        int code = 0;

        try {
            code = conn.getResponseCode();
        } catch (IOException firstAttemptError) {
            // The status code is requested a second time only if the first call throws; an
            // IOException from this retry leaves download without any callback.
            code = conn.getResponseCode();
        }

        // Stays null if readResponse throws, so onComplete then receives a null body.
        byte[] result = null;

        try {
            result = this.readResponse(conn);
            // The payload order is code, headers, body; dispatch only checks that at least three
            // elements are present before calling onSuccess.
            this.dispatch(Message.obtain(null, 0, new Object[]{code, conn.getHeaderFields(), result}));
        } catch (CancelledException cancelled) {
            this.onCancelled();
        } catch (IOException error) {
            // This reports the failure on the what=1 path, which dispatch turns into onError with
            // the status code obtained above.
            this.onComplete(code, conn.getHeaderFields(), result, error);
        }

    }

    public final void publishProgress(long current, long total) {
        this.dispatch(Message.obtain(null, 2, new Object[]{current, total}));
    }

    private void dispatch(Message message) {
        Object[] result;
        // Each case checks the payload array and its length before unboxing; a null or short
        // payload is only logged.
        switch(message.what) {
            case 0:
                result = (Object[]) message.obj;
                if (result != null && result.length >= 3) {
                    // The status code is read for its type check only
                    ((Integer) result[0]).intValue();
                    this.onSuccess();
                } else {
                    Logger.i(lookupStrings[4], lookupStrings[5]);
                }
                break;
            case 1:
                result = (Object[]) message.obj;
                if (result != null && result.length >= 4) {
                    // Only the status code reaches subclasses; the headers, body and error carried
                    // in the payload are not passed on.
                    this.onError(((Integer)result[0]).intValue());
                } else {
                    Logger.i(lookupStrings[4], lookupStrings[3]);
                }
                break;
            case 2:
                result = (Object[]) message.obj;
                if (result != null && result.length >= 2) {
                    this.onProgress(((Long)result[0]).longValue(), ((Long)result[1]).longValue());
                } else {
                    Logger.i(lookupStrings[4], lookupStrings[2]);
                }
                break;
            case 3:
                // download calls onCancelled directly instead of dispatching this value.
                this.onCancelled();
        }

    }

    @Override
    public final void onComplete(int responseCode, Map<String, List<String>> headers, byte[] body, Throwable error) {
        this.dispatch(Message.obtain(null, 1, new Object[]{responseCode, headers, body, error}));
    }

    public abstract void onSuccess();

    public void onCancelled() {
    }

    public abstract void onError(int statusCode);

    public void onProgress(long current, long total) {
    }

    /**
     * Returns null for a null connection; otherwise it reads the whole stream into memory, so the
     * body size is bounded by the heap.
     */
    byte[] readResponse(HttpURLConnection conn) throws IOException, CancelledException {
        if (conn != null) {
            InputStream is = new BufferedInputStream(conn.getInputStream());
            long bytesTotal = parseContentLength(conn);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {
                byte[] buffer = new byte[4096];
                int inputLength = 0;

                while(true) {
                    int read = is.read(buffer);
                    if (read == -1) {
                        return baos.toByteArray();
                    }

                    // inputLength is an int, so the running count reported as progress can
                    // represent at most Integer.MAX_VALUE bytes.
                    inputLength += read;
                    baos.write(buffer, 0, read);
                    // When Content-Length is missing or invalid, the total is reported as 1, so
                    // after 4096 bytes of unknown length onProgress gets (4096, 1) and current can
                    // exceed total.
                    this.publishProgress((long)inputLength, bytesTotal > 0L ? bytesTotal : 1L);
                }
            } catch (OutOfMemoryError outOfMemory) {
                // Running out of memory while buffering becomes an IOException, so download
                // reports it through onComplete instead of failing with an Error.
                System.gc();
                throw new IOException(lookupStrings[0]);
            } finally {
                // This runs on every exit, including the normal return at end of stream, so both
                // streams are always closed.
                baos.close();
                is.close();
            }
        } else {
            return null;
        }
    }

    /**
     * Long.parseLong(null) also throws NumberFormatException, so a missing header gives -1 just as
     * a non-numeric one does.
     */
    protected static long parseContentLength(HttpURLConnection conn) {
        try {
            return Long.parseLong(conn.getHeaderField(lookupStrings[1]));
        } catch (NumberFormatException invalidNumber) {
            return -1L;
        }
    }

    /**
     * These are used as the out-of-memory exception message, the length header name and the log
     * arguments, and they are built once when the class loads.
     */
    private static final String[] lookupStrings;

    static {
        String[] strings = new String[6];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        lookupStrings = strings;
    }

    // XORs each character with a repeating five-value mask; the first character is always processed
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 111;
                    break;
                case 1:
                    mask = 126;
                    break;
                case 2:
                    mask = 26;
                    break;
                case 3:
                    mask = 97;
                    break;
                default:
                    mask = 48;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        } while (index < chars.length);
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
