package com.jaldera.womanhelper.bean.file;

/**
 * Reply of a file upload: the server path of the file.
 */
public class FileUploadBack {

    private String path;

    public String getPath() {
        return path;
    }
}
