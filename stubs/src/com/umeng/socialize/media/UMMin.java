// Stand-in for the Umeng share SDK (not served): a WeChat mini-program to share; the URL is
// the fallback page for old clients.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String userName;
    private String path;

    public UMMin(String url) {
        super(url);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
