/*
 * Shows a share board through the Umeng social SDK and sends the chosen platform's share from the
 * fields of a ShareBundle. share is the entry point: it adds a save-image or copy-link button next
 * to the two WEIXIN entries, and it routes board clicks either to local actions or to toShare.
 * toShare builds one media object by bundle type (0 link, 1 image, 2 mini program), adds title,
 * summary and thumbnail, and sends it. CustomShareListener reports each share's result as a toast
 * on the activity, which it holds weakly.
 */
package com.talvatia.pay.ability.share.umengShare

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.R
import com.talvatia.pay.ability.share.ShareAction
import com.talvatia.pay.ability.share.ShareBundle
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.CommomUtil
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.translate.I18nUtils
import com.umeng.socialize.Config
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import java.lang.ref.WeakReference

class UMengShareDetegate : ShareAction {
    /**
     * 支持的分享渠道
     */
    var supportChannels: List<ShareChannel>

    init {
        supportChannels = listOf(
                ShareChannel(I18nUtils.getString(R.string.wei_xin),SHARE_MEDIA.WEIXIN,"com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI"),
                ShareChannel(I18nUtils.getString(R.string.wei_xin_peng_you_quan),SHARE_MEDIA.WEIXIN_CIRCLE,"com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI"),
                ShareChannel("X",SHARE_MEDIA.TWITTER,"com.twitter.androir",""),
                ShareChannel("FaceBook",SHARE_MEDIA.FACEBOOK_MESSAGER,"com.facebook.katana","com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"),
                ShareChannel("LINE",SHARE_MEDIA.LINE,"jp.naver.line.android",""))
    }

    override fun share(activity: FyBaseActivity,shareBundle: ShareBundle) {
        val list  = queryLocalChannels(activity, shareBundle.intentType)

        //操作，1，获取含有的渠道  2，获取自己所需要的渠道，从含有中获取
        val pm = activity.packageManager
        val installChannels: MutableList<ResolveInfo> = mutableListOf()
        if(shareBundle.channels != null){
            //获取当前存在的渠道
            for (resolveInfo in list) {
                //获取对应的app名字
                val applicationName = resolveInfo.loadLabel(pm)
                for (s in shareBundle.channels!!) {
                    if (TextUtils.equals(s,applicationName)) {
                        //把所需要分享的渠道添加到容器中
                        installChannels.add(resolveInfo)
                    }
                }
            }
        }else{
            installChannels.addAll(list)
        }
        val listener = CustomShareListener(activity)

        // Mini-program shares (type 2) never open the board. They go straight to toShare with
        // SHARE_MEDIA.WEIXIN.
        if (shareBundle.type == 2) {//小程序
            toShare(activity,SHARE_MEDIA.WEIXIN,shareBundle,listener )
            return
        }
        // Only the two WEIXIN entries appear as platform buttons. The custom buttons added below
        // are told apart in the click callback by their keyword, the second argument of addButton.
        val shareAction = com.umeng.socialize.ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
        // The image check comes first, so a bundle with both bigImg and targetUrl gets only the
        // save button. A bundle with neither gets no extra button.
        if (shareBundle.bigImg != null) {
            shareAction.addButton(I18nUtils.getString(R.string.bao_cun_dao_shou_ji), "bao_cun_dao_shou_ji", "ability_share_save_image", "ability_share_save_image")
        } else if (!TextUtils.isEmpty(shareBundle.targetUrl)) {
            shareAction.addButton(I18nUtils.getString(R.string.fu_zhi), "fu_zhi", "", "")
        }

        shareAction.setShareboardclickCallback { snsPlatform, share_media ->
            when {
                // The keyword strings must match the ones passed to addButton above. Otherwise the
                // click falls through to toShare with that button's SHARE_MEDIA.
                TextUtils.equals(snsPlatform.mKeyword, "fu_zhi") -> {
                    CommomUtil.copyString(shareBundle.targetUrl)
                    activity.showToast(I18nUtils.getString(R.string.fu_zhi_cheng_gong))
                }
                TextUtils.equals(snsPlatform.mKeyword, "bao_cun_dao_shou_ji") -> {
                      // The album file name is the bundle title, or the current epoch milliseconds
                      // when the title is empty.
                      if (SaveUtils.saveBitmapToAlbum(activity,shareBundle.bigImg,Bitmap.CompressFormat.JPEG,if(TextUtils.isEmpty(shareBundle.title)) System.currentTimeMillis().toString() else shareBundle.title)) {
                          activity.showToast(I18nUtils.getString(R.string.bao_cun_cheng_gong))
                      }else{
                          activity.showToast(I18nUtils.getString(R.string.bao_cun_shi_bai))
                      }
                }else -> {
                    toShare(activity,share_media,shareBundle,listener)
                }
            }
        }

        // The board's title and cancel text are localized, and its menu items have circular
        // backgrounds.
        val config = ShareBoardConfig()
        config.setTitleText(I18nUtils.getString(R.string.xuan_ze_fen_xiang_ping_tai))
        config.setCancelButtonText(I18nUtils.getString(R.string.qu_xiao_fen_xiang))
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
        shareAction.open(config)
    }

    /**
     * 分享实际操作
     */
    private fun toShare(activity: FyBaseActivity,shareMedia: SHARE_MEDIA,shareBundle: ShareBundle, shareListener: UMShareListener) {
        // This stays null for any type other than 0, 1 or 2. In that case the final block is
        // skipped and nothing is shared or shown.
        var baseMediaObject: BaseMediaObject? = null
        var thumbImage: UMImage? = null
        if (shareBundle.type == 1) {//图片
            // An in-memory bitmap wins over bigImgUrl when both are set.
            baseMediaObject = if (shareBundle.bigImg != null) {
                UMImage(activity,shareBundle.bigImg)
            } else {
                val shareImage = UMImage(activity,shareBundle.bigImgUrl)
                shareImage.compressStyle = UMImage.CompressStyle.QUALITY
                shareImage.isLoadImgByCompress = false
                shareImage.compressFormat = Bitmap.CompressFormat.PNG
                shareImage
            }
            (baseMediaObject as? UMImage)?.run {
                compressStyle = com.umeng.socialize.media.UMImage.CompressStyle.QUALITY
                isLoadImgByCompress = false
                compressFormat = Bitmap.CompressFormat.PNG
            }
        } else if (shareBundle.type == 0) {//链接
            baseMediaObject = UMWeb(shareBundle.targetUrl)
        } else if (shareBundle.type == 2) {//小程序
            // Without a mini-program user name the method shows a toast and returns before any
            // share is built.
            if (TextUtils.isEmpty(shareBundle.miniProgramUseName)) {
                activity.showToast(I18nUtils.getString(R.string.mei_you_out_id))
                return
            }
            // 兼容低版本的网页链接
            baseMediaObject = UMMin(shareBundle.targetUrl)
            // 小程序原始id
            (baseMediaObject as UMMin).userName = shareBundle.miniProgramUseName
            // 小程序页面路径
            if(!TextUtils.isEmpty(shareBundle.miniProgramPath)){
                (baseMediaObject as UMMin).path = shareBundle.miniProgramPath
            }
            // 测试环境使用预览版小程序
            if (shareBundle.isTest) {
                // This sets SDK-wide state through the static Config. Nothing in this class turns
                // it back off, so it may carry over to later shares in the same process.
                Config.setMiniPreView()
            }
        }

        //缩略图
        thumbImage = if(shareBundle.thumbImg != null){
            UMImage(activity,shareBundle.thumbImg)
        }else if (!TextUtils.isEmpty(shareBundle.thumbUrl)) {
            UMImage(activity,shareBundle.thumbUrl)
        }else{
            null
        }

        baseMediaObject?.apply {
            description = shareBundle.summary
        }
        baseMediaObject?.title = shareBundle.title
        if (thumbImage != null) {
            baseMediaObject?.setThumb(thumbImage)
        }

        if (baseMediaObject != null) {
            // The title is sent both as plain text and, set above, as the media title.
            val shareAction = com.umeng.socialize.ShareAction(activity).withText(shareBundle.title)

            // The cast picks the withMedia overload that matches the object's runtime type.
            if (baseMediaObject is UMWeb) {
                shareAction.withMedia((baseMediaObject as UMWeb))
            } else if (baseMediaObject is com.umeng.socialize.media.UMImage) {
                shareAction.withMedia((baseMediaObject as UMImage))
            } else if (baseMediaObject is com.umeng.socialize.media.UMMin) {
                shareAction.withMedia((baseMediaObject as UMMin))
            } else {
                XLog.i("不支持该分享 shareBundle：$shareBundle")
                return
            }
            // The platform comes from the board click, or is WEIXIN for mini programs. The
            // listener receives the outcome.
            shareAction.setPlatform(shareMedia).setCallback(shareListener).share()
        }
    }

    //发送的intent类型
    private fun queryLocalChannels(context: Context, share: String): MutableList<ResolveInfo> {
        // Activities that accept ACTION_SEND with the given MIME type are queried with no flags.
        // Results are kept only when their package name equals one of the three hard-coded
        // packages.
        val mainIntent = Intent()
        mainIntent.action = Intent.ACTION_SEND
        mainIntent.type = share
        val supportList: MutableList<ResolveInfo> = mutableListOf()
        val appList = context.packageManager.queryIntentActivities(mainIntent,0)
        for (resolveInfo in appList) {
            val activityInfo = resolveInfo.activityInfo
            val packageName = activityInfo.packageName
            //微信
            if (TextUtils.equals(packageName,"com.tencent.mm")) {
                // The three checks are separate ifs. A package that appears under several matching
                // activities adds one entry per activity.
                supportList.add(resolveInfo)
            }
            //twitter
            if(TextUtils.equals(packageName,"com.twitter.android")){
                supportList.add(resolveInfo)

            }
            if(TextUtils.equals(packageName,"com.facebook.katana")){
                supportList.add(resolveInfo)
            }
        }
        return supportList
    }

    //友盟分享结果回调
    class CustomShareListener(activity: FyBaseActivity) : UMShareListener {
        /**
         * The weak reference keeps a pending share callback from holding the activity alive. If
         * the activity has been collected, the callback shows no toast.
         */
        private val mActivity: WeakReference<FyBaseActivity> = WeakReference(activity)

        override fun onResult(platform: SHARE_MEDIA) {
            // Success toasts are not shown for the listed platforms. Every other platform gets
            // one, with the platform formatted into the localized message.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                mActivity.get()?.apply {
                    this.showToast(I18nUtils.getString(R.string.yis_fen_xiang_cheng_gong_la,platform))
                }
            }
        }


        override fun onError(platform: SHARE_MEDIA,t: Throwable) {
            // The same exclusion list as onResult applies here. For the listed platforms the error
            // is dropped without a toast or log.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                mActivity.get()?.apply {
                    this.showToast(I18nUtils.getString(R.string.yis_fen_xiang_shi_bai_la,platform))
                }
            }
        }

        /**
         * Unlike success and error, a cancel always shows a toast, whatever the platform.
         */
        override fun onCancel(platform: SHARE_MEDIA) {
            mActivity.get()?.apply {
                this.showToast(I18nUtils.getString(R.string.yis_fen_xiang_qu_xiao_le,platform))
            }
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }

    }

    /**
     * Each entry pairs a display name and SHARE_MEDIA value with a package and activity name
     * string. An empty activity string appears where none is given.
     */
    data class ShareChannel(var name:String,var shareMedia:SHARE_MEDIA,var packageAnme:String,var acticityName:String)

}
