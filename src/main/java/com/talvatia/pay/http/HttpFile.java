package com.talvatia.pay.http;

/**
 * A file sent with a multipart request: the form field name (key) and the local file path.
 */
public class HttpFile {
    private String key;
    private String filePath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
