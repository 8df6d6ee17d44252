/*
 * Hosts a Cordova-backed web page in an activity: it builds the final URL from intent extras and
 * installs web and chrome clients that drive a progress bar and an error panel. The back key walks
 * the page history first and asks for confirmation only when no history is left. Images come in
 * along two paths. PictureSelector camera and gallery results return to onActivityResult under
 * codes 2 and 3 and are turned into content URIs for the pending file-chooser callbacks. Goods
 * pictures go through a lazily built PickImgDetegate that is configured, then opened once storage
 * permission is granted, and its files are uploaded by suspending calls whose results are posted
 * as EventBus messages.
 */
package com.talvatia.pay.saas.activity.webviewAc

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.PoiItem
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.product.ProductPicCropActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityFuncWebViewBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.product.ShowMorePicFragment
import com.talvatia.pay.saas.message.OnLocationChooseMessage
import com.talvatia.pay.saas.message.OnPermissionsGrantedMessage
import com.talvatia.pay.saas.message.UploadGoodsPicMessage
import com.talvatia.pay.saas.message.UploadPicMessage
import com.talvatia.pay.saas.pictureselector.GlideUtils
import com.talvatia.pay.saas.pictureselector.PicSelectorListener
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.webView.CordovaView
import com.talvatia.pay.translate.I18nUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.apache.cordova.engine.SystemWebChromeClient
import org.apache.cordova.engine.SystemWebView
import org.apache.cordova.engine.SystemWebViewClient
import org.json.JSONObject
import top.zibin.luban.Luban
import java.io.File

/**
 * Lifecycle events are forwarded to cordovaView (saved state, activity results, destruction), so
 * the embedded Cordova engine sees them before this class acts on them.
 */
class WebViewFuncActivity : BaseActivity() {
    lateinit var binding: ActivityFuncWebViewBinding
    var webView: SystemWebView? = null
    var cordovaView: CordovaView? = null

    /**
     * Storage permissions that goSelectGoodsPics asks for; the picker only opens from
     * onPermissionsGranted after this request succeeds.
     */
    protected var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    @JvmField
    var routeAction = ""
    @JvmField
    var title = ""
    /**
     * Page address loaded by initViews; onCreate may replace it from the params JSON and append
     * scanId and back parameters before that.
     */
    @JvmField
    var url = ""
    /**
     * Normalised to an empty string in onCreate, so the non-empty check there decides whether the
     * URL is extended.
     */
    var scanId: String? = ""
    /**
     * Pending web file-chooser callbacks. handleResult answers and clears them, while the cancel
     * and non-OK result paths answer them with null or an empty array without clearing.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Also acts as a guard: while it is non-null, showPicSelectorWindow returns at once. onCancel,
     * onActivityResult and onDestroy reset it.
     */
    var customPopWindow: CustomPopWindow? = null
    var isShowing: Boolean = false
    var fullScreen = "0"
    /**
     * Extras are read in a fixed order: title, web_url, fullScreen, then params. A params JSON
     * overrides both url and fullScreen, so params {"url":"/p"} with no fullScreen key yields "0"
     * even if the fullScreen extra was "1".
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this@WebViewFuncActivity)
        binding = ActivityFuncWebViewBinding.inflate(layoutInflater)
        if (intent.hasExtra("activity_title")) {
            title = intent.getStringExtra("activity_title").toString()
        }
        if (intent.hasExtra("web_url")) {
            url = intent.getStringExtra("web_url").toString()
        }
        if (intent.hasExtra(WEB_FULL_SCREEN)) {
            fullScreen = intent.getStringExtra(WEB_FULL_SCREEN).toString()
        }
        if (intent.hasExtra("params")) {
            // An empty url inside params ends the activity with its own message, before the
            // general empty-url check below runs.
            val param: JSONObject = JSONObject(intent.getStringExtra("params"))
            fullScreen = param.optString("fullScreen","0")
            url = param.optString("url")
            if (TextUtils.isEmpty(url)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_tiao_zhuan_di_zhi_ii))
                finish()
                return
            }
        }
        // Reached when neither web_url nor params supplied a URL, and the activity closes before
        // any layout is set.
        if (TextUtils.isEmpty(url)) {
            toast(I18nUtils.getString(R.string.jing_qing_qi_dai_i))
            finish()
            return
        }
        // A query flag in the URL can promote to full screen but never demote:
        // "/p?fullScreen=true" with fullScreen "0" becomes "1".
        if ("1" != fullScreen && url.contains("fullScreen=true")) {
            fullScreen = "1"
        }
        scanId = intent.getStringExtra("scan_id") ?: ""
        // Example: url "/p" with scanId "9" becomes "/p?scanId=9&back=true", and "/p?a=1" becomes
        // "/p?a=1&scanId=9&back=true". The back flag is added only if the URL has no "back=" yet.
        if (!TextUtils.isEmpty(scanId)) {
            if (!url.contains("?")) {
                url += ("?scanId=" + scanId)
            } else {
                url += ("&scanId=" + scanId)
            }
            if (!url.contains("back=")) {
                url += "&back=true"
            }
        }
        // Pages under LMAppConfig.getNewH5Url() get colour 0 and the last flag set. Other
        // non-full-screen pages get a white status bar with that flag cleared.
        val isLMH5 = url.startsWith(LMAppConfig.getNewH5Url())
        if ("1" == fullScreen) {
            HiStatusBar.setStatusBar(this, true, 0, true)
        } else {
            HiStatusBar.setStatusBar(
                this,
                true,
                if (!isLMH5) ContextCompat.getColor(this, R.color.white) else 0,
                isLMH5
            )
        }
        binding!!.titleBar.setTitle(title)
        setContentView(binding!!.root)
    }


    /**
     * The URL is loaded first and the clients are installed after it. Both clients are built on
     * webView's parentEngine and call super first, so Cordova's own handling runs before the
     * progress and error views change.
     */
    override fun initViews() {
        cordovaView = binding.cWebView
        cordovaView?.initCordova(this)
        webView = cordovaView?.systemWebview
        // Timers are global to every web view in the process, so resuming them here restarts page
        // scripts if another screen paused them.
        webView?.resumeTimers()
        webView?.requestFocus()
        cordovaView?.loadUrl(url)

        webView?.setWebViewClient(object : SystemWebViewClient(webView?.parentEngine) {
            // Each new page load resets the bar to 0 and hides the error panel, so a retry after a
            // failure starts from a clean state.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                XLog.i("webView 1 开始加载网页。  s : $url")
                if (binding.progressBar.visibility != View.VISIBLE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                binding.progressBar.progress = 0
                binding.errorRl.visibility = View.GONE
                showProgress()
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                XLog.i("webView  2 加载资源:  $url")
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                XLog.i("webView 3 网页加载结束")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                XLog.i("webView  4 shouldOverrideUrlLoading$url")
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Request-based error callback. Only main-frame failures show the error panel with
            // description and code; failed sub-resources such as images are only logged.
            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    binding.errorRl.visibility = View.VISIBLE
                    binding.errorCodeTv.text =
                        I18nUtils.getString(R.string.yisn_cuo_wu_ma_bers, error?.description, error?.errorCode)
                    dismissProgress()
                }
                XLog.i(
                    "webView  5 onReceivedError  url:" + request?.url +
                            "  errorCode:" + error?.errorCode + "  desc:" + error?.description
                )
            }

            // HTTP error statuses are logged only and never show the error panel, even for the
            // main frame.
            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                XLog.i(
                    "webView  7 onReceivedError  statusCode:" + errorResponse?.statusCode +
                            "  isMainFrame:" + request?.isForMainFrame +
                            "  url:" + request?.url
                )
            }

            // Legacy error callback. It returns early on API 23 and above because the
            // request-based overload above handles those errors, so the panel is not filled twice.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                }
                binding.errorRl.visibility = View.VISIBLE
                binding.errorCodeTv.text = I18nUtils.getString(R.string.cuo_wu_ma_byis, errorCode)
                dismissProgress()

                XLog.i(
                    "webView  6 onReceivedError  url:" + failingUrl +
                            "  errorCode:" + errorCode + "  desc:" + description + " "
                )

            }
        })

        webView?.setWebChromeClient(object : SystemWebChromeClient(webView?.parentEngine) {
            // The bar mirrors every progress value and is hidden, with the progress dialog
            // dismissed, only when the value reaches exactly 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                XLog.i("webView  8 onProgressChanged  $newProgress")
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                    dismissProgress()
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                XLog.i("webView  10 console  " + consoleMessage?.message() + "  @" + consoleMessage?.sourceId() + ':' + consoleMessage?.lineNumber())
                return super.onConsoleMessage(consoleMessage)
            }
        })

        binding.refreshBtn.setOnClickListener {
            AnimatorUtils.setRotateAnim(binding.refreshBtn)
            webView?.callHtml()
        }
        // Reloads the current page; the double-click guard stops a burst of taps from queuing
        // several reloads.
        binding.retryBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            webView?.reload()
        }
        binding.gotoBrowerBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
        }

        binding.titleBar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }
            exit()
        }
    }

    /**
     * Page history takes priority: as long as the web view can go back, each call moves back one
     * entry. Only at the first entry does the confirm dialog appear, and only confirm finishes the
     * activity.
     */
    fun exit() {
        if (webView != null && webView?.canGoBack() == true) {
            webView?.goBack()
            return
        }
        val dialog =
            CommomDialog(this, I18nUtils.getString(R.string.que_ren_shi_fou_guan_bi_ci_jie_mian_j))
        dialog.setTitle(I18nUtils.getString(R.string.wen_xin_ti_shi))
        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
        dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
        dialog.setListener { clickedDialog, confirm ->
            if (confirm) {
                clickedDialog.dismiss()
                finish()
            } else {
                clickedDialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The back key is always consumed here, so the system never closes the activity directly; exit
     * decides instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
    }

    private var pickImgDetegate: PickImgDetegate? = null

    /**
     * Only one chooser popup can exist at a time. Cancelling answers any pending web callback with
     * null or an empty array, so the page is not left waiting for a file.
     */
    private fun showPicSelectorWindow(requestCode: Int) {
        if (customPopWindow != null) {
            return
        }
        customPopWindow =
            DialogUtils.showPicSelectorWindow(this, mRootView, object : PicSelectorListener {
                override fun onTakePic(popWindow: CustomPopWindow) {
                    doTakeCarema(this@WebViewFuncActivity, requestCode)
                }

                override fun onGallery(popWindow: CustomPopWindow) {
                    doGallery(this@WebViewFuncActivity, requestCode)
                }

                override fun onNet(popWindow: CustomPopWindow?) {
                }

                override fun onCancel() {
                    if (mUploadMessage != null) {
                        mUploadMessage?.onReceiveValue(null)
                    }
                    if (mFilePathCallback != null) {
                        mFilePathCallback?.onReceiveValue(arrayOf())
                    }
                    customPopWindow = null
                }
            })
    }

    /**
     * Camera results come back under request code 2 whatever requestCode was passed. Files are
     * named with the current millisecond time, and Luban compresses each shot but skips files
     * under 100 KB.
     */
    private fun doTakeCarema(act: Activity, requestCode: Int) {
        PictureSelector.create(act).openCamera(SelectMimeType.ofImage())
            .setOutputCameraImageFileName("${System.currentTimeMillis()}.jpg")
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setCompressListener(CameraCompressListener(call))
                    .launch()
            }).forResultActivity(2)
    }


    /**
     * Gallery selection is fixed to exactly one image, shown in four columns, and returns under
     * request code 3. Synchronized on the activity instance.
     */
    @Synchronized
    fun doGallery(act: Activity, requestCode: Int) {
        PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage()).setImageEngine(GlideUtils.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setCompressListener(GalleryCompressListener(call)).launch()
            })
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .forResult(3)
    }

    /**
     * Looks the path up in MediaStore by its DATA column, and on a match builds a content URI by
     * appending the row id, e.g. id 42 gives ".../images/media/42".
     */
    fun getImageContentUri(context: Context, imagePath: String): Uri? {
        val contentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(imagePath), null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            val baseUri: Uri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (TextUtils.isEmpty(imagePath)) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, imagePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                null
            }
        }
    }


    /**
     * Chooses the file per item, resolves a content URI, and answers the pending callback,
     * preferring mUploadMessage. Because each callback is cleared after use, only the first item
     * of a multi-item list reaches the page. Later items are still logged and, for camera results,
     * deleted.
     */
    private fun handleResult(result: List<LocalMedia>?, isNeedDel: Boolean) {
        // An empty or null selection still answers both callbacks and clears them, so the page
        // sees a cancelled choice.
        if (result.isNullOrEmpty()) {
            if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
            }
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(arrayOf())
                mFilePathCallback = null
            }
            return
        }
        for (i in result.indices) {
            val media: LocalMedia = result.get(i)
            // A cropped-only image uses cutPath and any compressed image uses compressPath. For
            // example, a Luban-compressed camera shot resolves to compressPath, while an untouched
            // gallery pick uses path.
            var path: String = if (media.isCut && !media.isCompressed) {
                // 裁剪过
                media.cutPath
            } else if (media.isCompressed || media.isCut && media.isCompressed) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                media.compressPath
            } else {
                // 原图
                media.path
            }
            var contentUri: Uri? = null
            // insertImage copies the file into the system gallery and returns its URI as text. Any
            // exception, including a null return assigned to the non-null String, leaves
            // contentUri null and falls through to the lookups below.
            try {
                val insertImage: String =
                    MediaStore.Images.Media.insertImage(contentResolver, path, media.fileName, null)
                XLog.i(" Uri testPath  : $insertImage")
                contentUri = Uri.parse(insertImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (contentUri == null) {
                contentUri = getImageContentUri(applicationContext, path!!)
            }
            // Last resort: media.path is parsed as it stands, so the page may receive a plain path
            // rather than a content URI.
            if (contentUri == null) {
                contentUri = Uri.parse(media.path);
                XLog.i(" Uri 22222  : $contentUri")

            }
            //回调给js
            if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(contentUri)
                mUploadMessage = null
            } else if (mFilePathCallback != null) {

                val contentUris: Array<Uri> = arrayOf<Uri>(contentUri!!)
                mFilePathCallback?.onReceiveValue(contentUris)
                mFilePathCallback = null
            }

            logPrint(media, path)
            // The source file at realPath is deleted after its URI has been handed over. Callers
            // pass true only for camera results.
            if (isNeedDel) {
                FileUtils.deleteFile(media.realPath)
            }
        }
    }

    /**
     * Logging failures, such as a missing compressed file, are swallowed so they can never
     * interrupt handleResult. Sizes use integer division: 250000 bytes prints as 244k.
     */
    private fun logPrint(media: LocalMedia, path: String?) {
        try {
            XLog.i(TAG + " 原图地址::" + media.path)
            if (media.isCut) {
                XLog.i(TAG + " 裁剪地址::" + media.cutPath)
            }
            if (media.isCompressed) {
                XLog.i(TAG + " 压缩地址::" + media.compressPath)
                XLog.i(TAG + " 压缩后文件大小::" + File(media.compressPath).length() / 1024 + "k")
            }
            if (media.isOriginal) {
                XLog.i(TAG + " 是否开启原图功能::" + true)
                XLog.i(TAG + " 开启原图功能后地址::" + media.originalPath)
            }


            XLog.i(TAG + " handleResult()-path: " + path)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun finish() {
        super.finish()
    }

    /**
     * Cordova writes its state into the bundle before the base class saves the rest.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        cordovaView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Cordova and the picture delegate see every result first. The delegate and popup are then
     * dropped, so the next goSelectGoodsPics builds a fresh delegate and a new chooser can open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        cordovaView?.onActivityResult(requestCode, resultCode, intent)
        pickImgDetegate?.onActivityResult(requestCode, resultCode, intent)
        pickImgDetegate = null
        customPopWindow = null

        // Any non-OK result, whatever its code, answers pending web callbacks with an empty
        // choice.
        if (resultCode != RESULT_OK) {
            if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(null)
            }
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(arrayOf())
            }
        } else {
            when (requestCode) {
                2,
                3 -> {
                    // Code 2 (camera) also deletes the source file after handing over its URI,
                    // while code 3 (gallery) leaves it in place.
                    handleResult(PictureSelector.obtainSelectorList(intent), requestCode == 2)
                }
                // A crop result is forwarded as UploadGoodsPicMessage only when it carries a
                // non-null pathMap; otherwise nothing is posted.
                ProductPicCropActivity.REQUEST_CROP_CODE -> {
                    if (intent?.hasExtra("intent_more_pic") == true) {
                        val resultData = intent.getSerializableExtra("intent_more_pic") as? ProductPicCropActivity.ResultData
                        resultData?.pathMap?.let {
                            EventBusHelp.post(UploadGoodsPicMessage(it))
                        }
                    }
                }
                100 -> {
                    // A missing select_point exits onActivityResult entirely, skipping the super
                    // call at the end.
                    val poiItem = intent?.getParcelableExtra<PoiItem>("select_point")?: return
                    EventBusHelp.post(OnLocationChooseMessage(poiItem))
                }
                else -> {
                    if (mUploadMessage != null) {
                        mUploadMessage?.onReceiveValue(null)
                    }
                    if (mFilePathCallback != null) {
                        mFilePathCallback?.onReceiveValue(arrayOf())
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Cordova is torn down first, then the popup is dismissed and both clients are detached, so
     * late page callbacks no longer touch this activity's views.
     */
    override fun onDestroy() {
        cordovaView?.onDestroy()
        if (customPopWindow != null) {
            customPopWindow?.dissmiss()
            customPopWindow = null
        }
        webView?.stopLoading()
        webView?.setWebChromeClient(null)
        webView?.setWebViewClient(null)
        super.onDestroy()
    }
    /**
     * A non-empty currentPics is parsed with Gson as a JSON object of string pairs, e.g.
     * {"a":"b"}, and opens the preview. An empty string opens single-image selection instead.
     */
    fun uploadGoodsPics(requestCode: Int,currentPics: String, searchText: String) {
        if (currentPics.isNotEmpty()) {
            val map: LinkedHashMap<String, String> = ObjectJsonMapper.getGson().fromJson<LinkedHashMap<String, String>>(
                currentPics, GoodsPicMapType().type
            )
            goPreviewGoodsPics(requestCode, map, searchText)
        } else {
            goSelectGoodsPics(requestCode,1, searchText, "")
        }
    }
    fun uploadPics(requestCode: Int, selectCount: Int, searchText: String, fileType: String) {
        goSelectGoodsPics(requestCode, selectCount, searchText, fileType)
    }

    /**
     * Every delete tap posts an empty map, whatever the index, so the page clears all pictures.
     * Re-select starts a single-image pick with no search text, and re-crop reopens cropping on
     * the current map.
     */
    private fun goPreviewGoodsPics(requestCode: Int, currentPics: LinkedHashMap<String, String>, searchText: String) {
        val morePictureFragment = ShowMorePicFragment.newInstance(currentPics, true)
        morePictureFragment.listener = (object : ShowMorePicFragment.ActionListener {
            override fun deleteImg(index: Int) {
                EventBusHelp.post(UploadGoodsPicMessage(LinkedHashMap()))
            }

            override fun reSelectImg() {
                goSelectGoodsPics(requestCode,1, "", "")
            }

            override fun reCrop() {
                ProductPicCropActivity.toThere(this@WebViewFuncActivity, currentPics, 0)
            }

        })
        morePictureFragment.showNow(supportFragmentManager, "chehh")
    }

    /**
     * The listener is attached only when the delegate is created, but search text, file type,
     * count and crop flag are applied on every call. The crop request code turns off the
     * delegate's own crop and sends the first file to ProductPicCropActivity; other codes upload
     * every file.
     */
    private fun goSelectGoodsPics(requestCode: Int, selectCount: Int, searchText: String, fileType: String) {
        if (pickImgDetegate == null) {
            val activity = this@WebViewFuncActivity
            pickImgDetegate = PickImgDetegate(this@WebViewFuncActivity)
            pickImgDetegate?.setSelectImgListener { files: List<String>, requestCode: Int ->
                val imgPath = if (files.isNotEmpty()) {
                    files.first()
                } else {
                    ""
                }
                if (requestCode == REQUEST_CODE_FOR_CORP) {
                    ProductPicCropActivity.toThere(activity, imgPath, 0)
                } else {
                    lifecycleScope.launch {
                        uploadPics(files)
                    }
                }
            }
        }
        pickImgDetegate?.setSearchTxt(searchText)
        pickImgDetegate?.setFileType(fileType)
        pickImgDetegate?.setCanSelectPicCount(selectCount)
        pickImgDetegate?.setEnableCrop(requestCode != REQUEST_CODE_FOR_CORP)
        // The picker itself opens later, from onPermissionsGranted, and only for codes 110 and
        // 120.
        appRequestPermissions(
            permissions,
            getString(R.string.permission_prompt_image_storage),
            requestCode
        )
    }

    /**
     * Files are uploaded one at a time in list order. Entries starting with "http" are kept as
     * they are and empty ones are dropped. For ["/a.jpg", "", a remote entry], one upload runs and
     * the message carries two entries if it succeeds.
     */
    internal suspend fun uploadPics(urls: List<String>) {
        val pictures = ArrayList<String>()
        for (current in urls) {
            if (!TextUtils.isEmpty(current) && !current.startsWith("http")) {
                // The progress dialog is shown on the UI thread before each upload; it is not
                // dismissed in this method.
                webView?.post { showProgress() }
                val file = HttpFile()
                file.filePath = current
                file.key = "file"
                val uploadResult = uploadPic(file)
                if (uploadResult.success) {
                    pictures.add(uploadResult.obj.toString())
                } else {
                    // A failed upload shows its message and is left out of the result, while the
                    // loop continues with the remaining entries.
                    AppInfoUtils.toast(uploadResult.msg)
                }
            } else if (!TextUtils.isEmpty(current)) {
                pictures.add(current)
            }
        }
        // Nothing is posted when every entry failed or was empty.
        if (pictures.isNotEmpty()) {
            EventBusHelp.post(UploadPicMessage(pictures.toTypedArray()))
        }
    }

    /**
     * Suspends until the callback that holds the continuation resumes it. The file type comes from
     * the current delegate, or is empty once the delegate has been dropped.
     */
    internal suspend fun uploadPic(file: HttpFile): HttpStatus<Any> {
        return suspendCancellableCoroutine { con ->
            DataManager.getInstance().uploadFile(
                listOf(file), pickImgDetegate?.getFileType() ?: "",
                WebViewUploadPicCallback<Any>(con)
            )
        }
    }

    /**
     * Every granted request is broadcast as a message, but only codes 110 and 120 open the
     * delegate's chooser here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        EventBusHelp.post(OnPermissionsGrantedMessage(requestCode, perms.toMutableList()))
        if (requestCode == REQUEST_CODE_FOR_CORP || requestCode == REQUEST_CODE_FOR_MORE_PIC) {
            pickImgDetegate?.showPicSelectorWindow(pickImgDetegate?.getSearchTxt(), "", true,requestCode)
        }
    }
    companion object {
        const val WEB_FULL_SCREEN =
            "fullScreen" //0 不全屏，1 h5全屏
        const val REQUEST_CODE_FOR_CORP = 110
        const val REQUEST_CODE_FOR_MORE_PIC = 120
        const val REQUEST_CODE_FOR_LOCATION_WIFI = 130
        @JvmOverloads
        fun toThere(act: Activity, url: String, title: String?, fullScreen: String = "0") {
            val intent = Intent(act, WebViewFuncActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra(WEB_FULL_SCREEN, fullScreen)
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("activity_title", title)
            }
            act.startActivity(intent)
        }
    }
}
