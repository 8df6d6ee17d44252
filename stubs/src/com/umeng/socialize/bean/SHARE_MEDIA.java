// Stand-in for the Umeng share SDK (not served): share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    TWITTER,
    FACEBOOK_MESSAGER,
    LINE,
    MORE,
    SMS,
    EMAIL,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    YNOTE,
    EVERNOTE
}
