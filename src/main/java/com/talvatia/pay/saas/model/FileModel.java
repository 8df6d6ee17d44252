/*
 * Holds a zip version string and a zip URL behind plain getters and setters; neither value is
 * checked or derived.
 */
package com.talvatia.pay.saas.model;

public class FileModel extends BaseModel{

    private String zipVersion;
    private String zipUrl;

    public String getZipVersion() {
        return zipVersion;
    }

    public void setZipVersion(String zipVersion) {
        this.zipVersion = zipVersion;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }



}
