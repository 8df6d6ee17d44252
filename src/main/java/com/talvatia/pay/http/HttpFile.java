package com.talvatia.pay.http;

/**
 * A file sent with a multipart request: the form field name (key) and the local file path.
 */
public class HttpFile {
    private String key;
    private String filePath;
    /**
     * Name sent for the file part; when empty the local file's own name is sent.
     */
    private String fileName;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
