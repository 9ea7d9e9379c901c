package com.jaldera.womanhelper.volley;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体，每写出一段就通过 ProgressListener 报告已写出的总字节数
 */
public class OkHttpFileProgressRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    public interface ProgressListener {
        void transferred(long num);
    }

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public OkHttpFileProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            long total = 0;
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                listener.transferred(total);
            }
        }
    }
}
