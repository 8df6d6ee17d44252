// Stand-in for the Umeng share SDK (not served): common part of shareable media.
package com.umeng.socialize.media;

/**
 * Only stores the title, description and thumbnail for its subclasses.
 */
public abstract class BaseMediaObject {
    protected String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected BaseMediaObject() {
    }

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
