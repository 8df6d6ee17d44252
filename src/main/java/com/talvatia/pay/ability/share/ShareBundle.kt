/*
 * Holds the data for one share and builds it from a JSON argument object. generateShareBundle
 * reads the type, texts, link and images from the JSON, turning Base64 image fields into bitmaps
 * through decodeShareBitmap. It returns null for a type not in ShareType.shareList. Fields it
 * never reads, such as channels, isTest and intentType, keep their defaults.
 */
package com.talvatia.pay.ability.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

import org.json.JSONObject

class ShareBundle {

    companion object {
        /**
         * 生成分享 bundle
         */
        fun generateShareBundle(args: JSONObject): ShareBundle? {
            // A missing or non-numeric type gives -1, which is rejected unless ShareType.shareList
            // holds it.
            val type = args.optInt("type", -1)
            if (ShareType.shareList.contains(type)) {
                val shareData = ShareBundle()
                shareData.type = type
                shareData.title = args.optString("title", "")
                shareData.summary = args.optString("des", "")
                shareData.targetUrl = args.optString("link", "")
                // Only type 2 gets a fixed fallback link when the link field is empty or absent;
                // other types keep an empty targetUrl.
                if (type == 2) {
                    if (TextUtils.isEmpty(shareData.targetUrl)) {
                        shareData.targetUrl = "https://share.example"
                    }
                }
                shareData.thumbImg = decodeShareBitmap(args, "thumbImg")
                shareData.thumbUrl = args.optString("thumbUrl", "")
                shareData.bigImg = decodeShareBitmap(args, "bigImg")
                shareData.miniProgramPath = args.optString("miniProgramPath", "")
                shareData.miniProgramUseName = args.optString("miniProgramId", "")
                // bigImgUrl is read only when no bigImg bitmap was decoded, so with a valid bigImg
                // any bigImgUrl in the JSON is ignored and the field stays empty.
                if (shareData.bigImg == null) {
                    shareData.bigImgUrl = args.optString("bigImgUrl", "")
                }
                shareData.appName = ""
                return shareData
            } else {
                return null
            }
        }

        /**
         * Returns null when the key is absent, when getString or Base64 decoding throws, or when
         * BitmapFactory cannot decode the bytes; a PNG data-URI prefix is removed first so only
         * the Base64 payload is decoded.
         */
        private fun decodeShareBitmap(args: JSONObject, t: String): Bitmap? {
            if (args.has(t)) {
                try {
                    val str = args.getString(t)
                    val byteArray = Base64.decode(str.replace("data:image/png;base64,", ""), Base64.DEFAULT)
                    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }

    /**
     * 分享 子渠道
     */
    var channels: List<String>? = null

    /**
     * 是否是体验版
     */
    var isTest = false

    /**
     * 分享类型
     */
    @ShareType.Companion.__ShareType
    var type: Int = 0

    /**
     * 分享文件类型，用于文件分享
     */
    var intentType = "*/*"

    /**
     * 分享标题
     */
    var title: String = ""

    /**
     * 分享介绍
     */
    var summary: String = ""

    /**
     * 目标链接
     */
    var targetUrl: String = ""

    /**
     * 缩略图 Bitmap
     */
    var thumbImg: Bitmap? = null

    /**
     * 缩略图链接
     */
    var thumbUrl = ""

    /**
     * 大图 Bitmap
     */
    var bigImg: Bitmap?=null

    /**
     * 大图路径
     */
    var bigImgUrl: String = ""

    /**
     * app名称
     */
    var appName: String = ""

    /**
     * 小程序路径用于片QQ小程序
     */
    var miniProgramPath: String = ""

    /**
     * 小程序用户名称，用户微信分享小程序
     */
    var miniProgramUseName: String = ""
}
