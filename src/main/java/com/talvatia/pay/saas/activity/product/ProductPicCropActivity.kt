/*
 * Lets the user crop one product picture to several aspect ratios, upload each crop and attach the
 * resulting URLs to the product. A caller uses toThere, which first downloads remote pictures
 * through Glide, maps a path to each aspect type and starts the activity for a result with that
 * map as JSON. onCreate parses the map, and setupAspectRatioWidget builds one crop view and one
 * tab for each type that has a path; the aspect-type tag links each tab to its view through
 * cropViewMap. Saving crops and uploads each view in turn into mPathMap and sends that map to the
 * server through updateGoodsPic. Only when that update succeeds does it return a ResultData and
 * finish.
 */
package com.talvatia.pay.saas.activity.product

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCropBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.MyAspectRatio
import com.talvatia.pay.saas.model.UpdateGoodsPicParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.views.FyCropImageView
import com.talvatia.pay.translate.I18nUtils
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.widget.AspectRatioTextView
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ProductPicCropActivity : BaseActivity() {
    /**
     * Product to update. It is -1 when the launching intent carries no id, and it goes into the
     * batch update unchanged.
     */
    var goodsId = 0L
    /**
     * Container that holds the stacked crop views. It stays null until initViews runs, and
     * setupAspectRatioWidget adds to it through a safe call.
     */
    var cropLayout: FrameLayout? = null
    var canUplodeWithProduct = false
    lateinit var binding: ActivityCropBinding
    /**
     * Maps aspect type to crop view. addCropView fills it in tab order, and saveCropPic crops and
     * uploads in this same order.
     */
    var cropViewMap: LinkedHashMap<String, FyCropImageView> = LinkedHashMap()
    /**
     * Maps aspect type to uploaded picture URL. It is rebuilt on every save and sent both to the
     * server and back to the caller.
     */
    var mPathMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Maps aspect type to local source path, parsed from the launching intent. Only types with a
     * non-empty path get a crop view.
     */
    var intentPathMap: MutableMap<String, String> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before any content is set, so the title bar and
        // full-screen flags are applied before the binding is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        canUplodeWithProduct = intent.getBooleanExtra(ITENT_PIC_UPLOAD_WIHE_PRODUCT, false)
        goodsId = intent.getLongExtra(ITENT_PRODUCT_ID, -1)
        val jsonStr = intent.getStringExtra(ITENT_PIC_PATH_MAP)
        // An absent or empty extra shows a toast and finishes the screen before any view is built.
        if (TextUtils.isEmpty(jsonStr)) {
            toast(I18nUtils.getString(R.string.mei_you_ke_bian_ji_de_tu_pian))
            finish()
            return
        }

        // The JSON is parsed into a plain map and cast without a check. A parsed empty object
        // finishes the screen the same way as a missing extra.
        intentPathMap = ObjectJsonMapper.parseJsonObject(jsonStr, MutableMap::class.java) as MutableMap<String, String>
        if (intentPathMap.isEmpty()) {
            toast(I18nUtils.getString(R.string.mei_you_ke_bian_ji_de_tu_pian_iii))
            finish()
            return
        }
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Crop views and tabs are built only after setContentView, because they are added into
        // views from this layout.
        setupAspectRatioWidget()
    }

    override fun initViews() {
        cropLayout = binding.cropLy
        binding.cancelBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        // Both channels start checked and their option rows are hidden, so by default every save
        // targets both channels.
        binding.cashierCb.isChecked = true
        binding.xcxCb.isChecked = true
        // 隐藏各渠道图片配置
        binding.cashierLinearLayout.visibility = View.GONE
        binding.smallAppLinearLayout.visibility = View.GONE
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // At least one channel must be selected, because both the update request and the
            // result are built from the checked channels.
            if (!binding.xcxCb.isChecked && !binding.cashierCb.isChecked) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_gou_xuan_yao_tong_bu_de_qu_dao))
                return@setOnClickListener
            }
            // This confirmation guards the save, which uploads every crop and sends a batch
            // picture update for the product.
            val commomDialog = CommomDialog(this, I18nUtils.getString(R.string.que_ren_bao_cun_ci_ci_bian_ji_de_tu_pian_ma_j))
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    .setPositiveButton(I18nUtils.getString(R.string.que_ding))
                    .setListener { dialog, which ->
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Saving starts only when the listener reports which as true. The dismiss
                        // runs first in every case, and any exception it throws is only printed.
                        if (which) {
                            saveCropPic()
                        }
                    }
            commomDialog.show()
        }
    }

    /**
     * Crops and uploads every crop view one after another inside a flow. Each element pairs a
     * view's aspect-type tag with its uploaded URL, and the collector stores the pair in mPathMap.
     * Because onCompletion sits upstream of catch, it sees a null cause only after every view has
     * been cropped, uploaded and collected, and only then does it call updateGoodsPic. The first
     * failing crop or upload stops the loop and skips the update; catch then hides the progress
     * dialog and shows the failure toast.
     */
    private fun saveCropPic() {
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.shang_chuan_tu_pian_zhong))
        lifecycleScope.launch {
            // Snapshot of the views in cropViewMap order. For example, it holds 2:1, 4:3, 1:1 when
            // only those three types had paths.
            var cropViewList = cropViewMap.values.toList()
            flow {
                // Cleared at the start of the flow so that a retry after a failed save keeps no
                // URLs from the earlier attempt.
                mPathMap.clear()
                cropViewList.forEach {
                    // Suspends until the crop callback returns the saved file path. The upload
                    // then suspends until the server answers, so only one request is in flight at
                    // a time.
                    val cropImg = getCropImg(it)
                    val url = uploadPic(cropImg.first)
                    emit(Triple(it.tag.toString(), url, cropImg.second))
                }
            }.onCompletion {
                if (it == null) {
                    updateGoodsPic()
                }
            }.onEach {
            }.onStart {
            }.catch {
                it.printStackTrace()
                ActivityManager.getInstance().dismissDialog()
                toast(I18nUtils.getString(R.string.fail_toast))
            }.collect {
                // Keyed by the view tag, so the map ends with one URL per aspect type.
                mPathMap[it.first] = it.second
            }
        }
    }

    /**
     * Packs the uploaded URLs into a ResultData stored under RESULT_MORE_PIC and sets RESULT_OK.
     * In this class it is called only after a successful batch update.
     */
    internal fun resultData() {
        val intent = Intent()
        val resultData = ResultData()
        resultData.isOriginData = false
        resultData.pathMap = mPathMap
        // Each checked channel gets the 1:1 URL as its main picture, which is null when no 1:1
        // crop was made, and the whole map as JSON. An unchecked channel keeps the empty-string
        // defaults.
        val json = ObjectJsonMapper.toJson(mPathMap)
        if (binding.cashierCb.isChecked) {
            resultData.cashierPic = mPathMap[ProductConst.AspectType.Aspect_1_1.type]
            resultData.cashierMorePics = json
        }
        if (binding.xcxCb.isChecked) {
            resultData.xcxPic = mPathMap[ProductConst.AspectType.Aspect_1_1.type]
            resultData.xcxMorePics = json
        }
        intent.putExtra(RESULT_MORE_PIC, resultData)
        setResult(RESULT_OK, intent)
    }

    /**
     * Sends one batch update for this product with the uploaded URLs and the checked channel
     * codes: "01" for the cashier checkbox and "00" for the other one. A progress dialog covers
     * the request and is dismissed in the callback.
     */
    internal fun updateGoodsPic() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().batchUpdateGoodsPic(
            UpdateGoodsPicParams().apply {
                goodsIdList.add(this@ProductPicCropActivity.goodsId)
                // Without a shop id the sync list is set to null. Otherwise the numeric shop id is
                // appended, but only if the default list exists.
                if (TextUtils.isEmpty(LoginCtrl.getInstance().userModel?.shopId)) {
                    syncShopIdList = null
                } else {
                    syncShopIdList?.add(LoginCtrl.getInstance().userModel.shopId.toLong())
                }
                if (binding.cashierCb.isChecked) {
                    channelTypeList.add("01")
                }
                if (binding.xcxCb.isChecked) {
                    channelTypeList.add("00")
                }
                // goodsLogo is set only from a 1:1 crop; the other types go only into
                // goodsLogoList.
                if (mPathMap.containsKey(ProductConst.AspectType.Aspect_1_1.type)) {
                    goodsLogo = mPathMap[ProductConst.AspectType.Aspect_1_1.type]!!
                }
                goodsLogoList = mPathMap
            }
        ) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                toast(I18nUtils.getString(R.string.shang_chuan_cheng_gong_iii))
                resultData()
                // On success the result is set first and the screen closes after one second, which
                // leaves the toast visible. On failure the screen stays open with the server
                // message so the user can save again.
                binding.root.postDelayed({ finish() }, 1000)
            } else {
                toast(it.msg)
            }
        }
    }

    /**
     * Builds one crop view and one tab for each aspect type with a non-empty source path, in the
     * fixed order 2:1, 4:3, 1:1, 16:9, 9:16. If no type qualifies, it shows a toast and finishes.
     * All crop views start hidden; afterwards the first tab is marked selected and its view is
     * shown.
     */
    private fun setupAspectRatioWidget() {
        ActivityManager.getInstance().showDialog()
        var aspectRatioList = mutableListOf<MyAspectRatio>()

        if (intentPathMap.containsKey(ProductConst.AspectType.Aspect_2_1.type) && !TextUtils.isEmpty(intentPathMap[ProductConst.AspectType.Aspect_2_1.type])) {
            aspectRatioList.add(MyAspectRatio(null, 2f, 1f, ProductConst.AspectType.Aspect_2_1.type))
        }
        if (intentPathMap.containsKey(ProductConst.AspectType.Aspect_4_3.type) && !TextUtils.isEmpty(intentPathMap[ProductConst.AspectType.Aspect_4_3.type])) {
            aspectRatioList.add(MyAspectRatio(null, 4f, 3f, ProductConst.AspectType.Aspect_4_3.type))
        }
        if (intentPathMap.containsKey(ProductConst.AspectType.Aspect_1_1.type) && !TextUtils.isEmpty(intentPathMap[ProductConst.AspectType.Aspect_1_1.type])) {
            aspectRatioList.add(MyAspectRatio(null, 1f, 1f, ProductConst.AspectType.Aspect_1_1.type))
        }
        if (intentPathMap.containsKey(ProductConst.AspectType.Aspect_16_9.type) && !TextUtils.isEmpty(intentPathMap[ProductConst.AspectType.Aspect_16_9.type])) {
            aspectRatioList.add(MyAspectRatio(null, 16f, 9f, ProductConst.AspectType.Aspect_16_9.type))
        }
        if (intentPathMap.containsKey(ProductConst.AspectType.Aspect_9_16.type) && !TextUtils.isEmpty(intentPathMap[ProductConst.AspectType.Aspect_9_16.type])) {
            aspectRatioList.add(MyAspectRatio(null, 9f, 16f, ProductConst.AspectType.Aspect_9_16.type))
        }

        if (aspectRatioList.isEmpty()) {
            toast(I18nUtils.getString(R.string.mei_you_ke_bian_ji_tu_pian_iii))
            finish()
            return
        }

        val wrapper = findViewById<LinearLayout>(R.id.ly_aspect_ratio)
        var selectedTab: ViewGroup? = null
        var selectedCropView: FyCropImageView? = null
        // Zero width with weight 1 spreads the tabs evenly across the row. For example, three
        // types give each tab a third of the width.
        val tabParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        tabParams.weight = 1f
        var cropViewList: MutableList<FyCropImageView> = ArrayList()
        mCropAspectRatioViews.clear()

        lifecycleScope.launch {
            aspectRatioList.forEach { aspectRatio ->
                val cropView = addCropView(aspectRatio)
                cropView.visibility = View.GONE
                cropLayout?.addView(cropView)
                cropViewList.add(cropView)

                val wrapperTab = FrameLayout(this@ProductPicCropActivity)
                wrapperTab.layoutParams = tabParams
                // The tab and its crop view share the aspect type as their tag, which is how
                // onClickListener finds the view to show.
                wrapperTab.tag = aspectRatio.aspectType
                val tab = AspectRatioTextView(this@ProductPicCropActivity)
                tab.setAspectRatio(aspectRatio)
                wrapperTab.addView(tab)
                wrapperTab.setOnClickListener(onClickListener)
                mCropAspectRatioViews.add(wrapperTab)
                wrapper.addView(wrapperTab)
                // Only the first iteration records the default selection.
                if (selectedTab == null) {
                    selectedTab = wrapperTab
                    selectedCropView = cropView
                }
            }
            // 默认选中第一个比例
            selectedTab?.isSelected = true
            selectedCropView?.visibility = View.VISIBLE
            ActivityManager.getInstance().dismissDialog()
        }
    }
    /**
     * Tabs in creation order. onClickListener walks them to update selection and visibility.
     */
    var mCropAspectRatioViews = ArrayList<ViewGroup>()

    /**
     * Each tab's tag is its aspect type, which selects the matching crop view in cropViewMap. The
     * ratio is applied before the selection state changes, and getAspectRatio is never asked to
     * toggle it. Clicking the tab that is already selected re-applies the ratio and
     * re-fits the image without toggling any view.
     */
    var onClickListener = View.OnClickListener {
        val cropImageView = cropViewMap[it?.tag]
        cropImageView?.visibility = View.VISIBLE
        val gestureCropImageView = cropImageView?.mGestureCropImageView
        if (null != gestureCropImageView) {
            val tabLayout: ViewGroup = it as ViewGroup
            val aspectRationSelectedByDefault = tabLayout.getChildAt(0) as AspectRatioTextView
            gestureCropImageView.targetAspectRatio = aspectRationSelectedByDefault.getAspectRatio(false)
        }
        cropImageView?.mGestureCropImageView?.setImageToWrapCropBounds()
        // Only a newly chosen tab triggers the loop. The loop shows the crop view paired with that
        // tab, hides all the others and sets isSelected on that tab alone.
        if (!it.isSelected) {
            mCropAspectRatioViews.forEach { layout ->
                val aspect = cropViewMap[layout.tag]
                if (layout == it) {
                    aspect?.visibility = View.VISIBLE
                } else {
                    aspect?.visibility = View.GONE
                }
                layout.isSelected = layout == it
            }
        }
    }
    /**
     * Creates the crop view for one aspect type and loads its source path with the ratio as
     * integers (16f and 9f become 16 and 9). It tags the view with the type and registers it in
     * cropViewMap, replacing any view already stored for that type. The path lookup cannot be null
     * here, because setupAspectRatioWidget adds only types that have a non-empty path.
     */
    internal fun addCropView(aspectRatio: MyAspectRatio): FyCropImageView {
        val cropView = FyCropImageView(this)
        cropView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        cropView.tag = aspectRatio.aspectType
        cropView.setData(
            intentPathMap[aspectRatio.aspectType]!!,
            aspectRatio.aspectRatioX.toInt(),
            aspectRatio.aspectRatioY.toInt()
        )
        cropViewMap[aspectRatio.aspectType] = cropView
        // The attach listener only logs attachment; detaching does nothing.
        cropView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                try {
                    XLog.d("onViewAttachedToWindow: $v")
                } catch (_: Exception) {

                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        return cropView
    }

    /**
     * Deletes the FileUtils.EXTERNAL_PATH location before the base class tears down, then empties
     * the three maps.
     */
    override fun onDestroy() {
        FileUtils.deleteFile(FileUtils.EXTERNAL_PATH)
        super.onDestroy()
        intentPathMap.clear()
        mPathMap.clear()
        cropViewMap.clear()
    }

    /**
     * Reads width, height and file size in bytes without loading any pixels, because decoding with
     * inJustDecodeBounds fills only outWidth and outHeight. Returns null for a missing file or for
     * data that yields no positive size, such as a file that is not an image.
     */
    fun getImageInfo(filePath: String): Triple<Int, Int, Long>? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // 只解码边界，不加载图片
        }

        // 解码图片
        BitmapFactory.decodeFile(filePath, options)

        val size = if (options.outWidth > 0 && options.outHeight > 0) {
            Pair(options.outWidth, options.outHeight)
        } else {
            null
        } ?: return null
        val length = file.length()
        return Triple(size.first, size.second, length)
    }

    /**
     * 根据比例，压缩图片尺寸
     * @param aspectType 要调整的图片尺寸比例
     * @param dstWidth 要调整的图片宽度
     * @param dstHeight 要调整的图片高度
     * @param filePath 要调整尺寸的图片
     * @param outputPath 调整后的图片
     */
    fun resizeImage(aspectType: ProductConst.AspectType, dstWidth : Int, dstHeight : Int, filePath: String, outputPath: String): Boolean {
        // 加载原始图片
        val originBitmap = BitmapFactory.decodeFile(filePath)
            ?: return false

        // 计算按比例调整后的图片尺寸
        var newWidth  = 1024
        var newHeight = 1024
        // Targets within 1024 on both sides are used unchanged, so 800x600 stays 800x600.
        // Otherwise one side is fixed at 1024 and the other is derived from the type's hostValue.
        // Wide types divide and round down, so a hostValue of 3 gives 1024x341; 9:16 multiplies
        // and truncates. 1:1 gives 1024x1024, and any other type, including 4:3, uses the 4:3
        // hostValue.
        if (dstWidth <= 1024 && dstHeight <= 1024) {
            newWidth = dstWidth
            newHeight = dstHeight
        } else {
            when (aspectType) {
                ProductConst.AspectType.Aspect_1_1 -> {
                    newWidth = 1024
                    newHeight = 1024
                }
                ProductConst.AspectType.Aspect_16_9 -> {
                    newWidth = 1024
                    newHeight = BigDecimal.valueOf(newWidth.toLong()).divide(BigDecimal.valueOf(aspectType.hostValue), 0, BigDecimal.ROUND_DOWN).toInt()
                }
                ProductConst.AspectType.Aspect_2_1 -> {
                    newWidth = 1024
                    newHeight = BigDecimal.valueOf(newWidth.toLong()).divide(BigDecimal.valueOf(aspectType.hostValue), 0, BigDecimal.ROUND_DOWN).toInt()
                }
                ProductConst.AspectType.Aspect_9_16 -> {
                    newHeight = 1024
                    newWidth = BigDecimal.valueOf(newHeight.toLong()).multiply(BigDecimal.valueOf(aspectType.hostValue)).toInt()
                }
                else -> {
                    newWidth = 1024
                    newHeight = BigDecimal.valueOf(newWidth.toLong()).divide(BigDecimal.valueOf(ProductConst.AspectType.Aspect_4_3.hostValue), 0, BigDecimal.ROUND_DOWN).toInt()
                }
            }
        }
        // createScaledBitmap stretches the picture to exactly this size, so the source proportions
        // are not kept when they differ.
        XLog.i(" ${aspectType.sizeStr} :  resizedBitmap newWidth :$newWidth newHeight:$newHeight dstWidth :$dstWidth  dstHeight:$dstHeight  ")
        // 调整图片尺寸
        val resizedBitmap = Bitmap.createScaledBitmap(
            originBitmap,
            newWidth,
            newHeight,
            true // 是否过滤
        )

        // 保存图片
        val outputFile = File(outputPath)
        // use closes the output stream whether or not compress succeeds.
        FileOutputStream(outputFile).use { out ->
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out) // 根据需要修改压缩格式和质量
        }

        // 释放资源
        originBitmap.recycle()
        // Both bitmaps are recycled only after the JPEG is written, because compress still reads
        // resizedBitmap.
        resizedBitmap.recycle()
        return true
    }

    /**
     * Wraps the callback-based upload in a suspending call. It sends the single file under the
     * form key "file" and resumes with the server's obj cast to String, which saveCropPic stores
     * as the picture URL. A failed status resumes with an Exception carrying the server message,
     * which ends saveCropPic's loop.
     */
    internal suspend fun uploadPic(path: String): String {
        val params = HttpFile()
        params.filePath = path
        params.key = "file"
        return suspendCancellableCoroutine {
            DataManager.getInstance().uploadFile(listOf(params), "56") { status ->
                if (status.success) {
                    if ((it.isActive)) {
                        it.resume(status.obj as String)
                    }
                } else {
                    it.resumeWithException(Exception(status.msg))
                }
            }
        }
    }

    /**
     * Crops the view's current frame through the crop library to a JPEG at quality 100. It resumes
     * with the saved file's path and the view's aspect-type tag. A crop failure resumes with its
     * Throwable, which stops saveCropPic's loop.
     */
    internal suspend fun getCropImg(cropImageView: FyCropImageView): Pair<String, String> = suspendCancellableCoroutine {
        cropImageView.mGestureCropImageView?.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG, 100,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int,
                    imageHeight: Int
                ) {
                    XLog.d("resultUri")
                    if (it.isActive) {
                        it.resume(Pair(resultUri.path!!, cropImageView.tag as String))
                    }
                }

                override fun onCropFailure(t: Throwable) {
                    it.resumeWithException(t)
                }
            })
    }

    /**
     * Serializable result returned to the caller. It holds the uploaded URL map and, for each
     * checked channel, a main picture and the map as JSON.
     */
    class ResultData : Serializable {
        var isOriginData: Boolean = false
        var pathMap: Map<String, String>? = null
        var cashierPic: String? = ""
        var cashierMorePics: String? = ""
        var xcxPic: String? = ""
        var xcxMorePics: String? = ""

        override fun toString(): String {
            return "ResultData(cashierPic=$cashierPic, cashierMorePics=$cashierMorePics, xcxPic=$xcxPic, xcxMorePics=$xcxMorePics)"
        }

        /**
         * Rebuilds an aspect-type map from the channel fields. The JSON comes from
         * cashierMorePics, or from xcxMorePics when that is empty; a parse failure is printed and
         * leaves no map. If the map lacks a 1:1 entry, cashierPic (or else xcxPic) is stored as
         * 1:1. That picture then fills every missing type, as long as the map has fewer than five
         * entries. For example, empty JSON with cashierPic "a" yields all five types mapped to
         * "a", while JSON that already has 1:1 comes back unchanged.
         */
        val goodsLogoList: LinkedHashMap<String, String>
            get() {
                var picsJson = this.cashierMorePics
                if (TextUtils.isEmpty(picsJson)) {
                    picsJson = xcxMorePics
                }
                var picList: MutableMap<String, String>? = null
                if (!TextUtils.isEmpty(picsJson)) {
                    try {
                        picList = ObjectJsonMapper.parseJsonObject(
                            picsJson, MutableMap::class.java
                        ) as MutableMap<String, String>
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val pic1_1: String = if (TextUtils.isEmpty(cashierPic) && TextUtils.isEmpty(xcxPic)) {
                    ""
                } else if (null == picList || !picList.containsKey(
                        ProductConst.AspectType.Aspect_1_1.type
                    )
                ) {
                    if (null == picList) {
                        picList = LinkedHashMap()
                    }
                    val tempPic =
                        if (!TextUtils.isEmpty(cashierPic)) cashierPic!! else xcxPic!!
                    picList[ProductConst.AspectType.Aspect_1_1.type] = tempPic
                    tempPic
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(pic1_1) && null != picList && picList.size < 5) {
                    if (!picList.containsKey(ProductConst.AspectType.Aspect_1_1.type)) {
                        picList[ProductConst.AspectType.Aspect_1_1.type] = pic1_1
                    }
                    if (!picList.containsKey(ProductConst.AspectType.Aspect_2_1.type)) {
                        picList[ProductConst.AspectType.Aspect_2_1.type] = pic1_1
                    }
                    if (!picList.containsKey(ProductConst.AspectType.Aspect_4_3.type)) {
                        picList[ProductConst.AspectType.Aspect_4_3.type] = pic1_1
                    }
                    if (!picList.containsKey(ProductConst.AspectType.Aspect_16_9.type)) {
                        picList[ProductConst.AspectType.Aspect_16_9.type] = pic1_1
                    }
                    if (!picList.containsKey(ProductConst.AspectType.Aspect_9_16.type)) {
                        picList[ProductConst.AspectType.Aspect_9_16.type] = pic1_1
                    }
                }
                // A fresh LinkedHashMap is returned on each call, so changes to it never reach the
                // fields.
                val goodsPciList = LinkedHashMap<String, String>()
                if (null != picList) {
                    goodsPciList.putAll(picList.toMap())
                }
                return goodsPciList
            }
    } // end of ResultData

    companion object {
        const val ITENT_PIC_PATH_MAP = "intent_pic_path_map"
        const val ITENT_PIC_UPLOAD_WIHE_PRODUCT = "intent_can_edit"
        const val ITENT_PRODUCT_ID = "intent_goods_id"
        const val RESULT_MORE_PIC = "intent_more_pic"
        /**
         * Request code of the launched crop screen. Callers match it in onActivityResult and then
         * read RESULT_MORE_PIC.
         */
        const val REQUEST_CROP_CODE = 11

        /**
         * Maps the one path to all five aspect types, so the crop screen opens with a tab for
         * each.
         */
        internal fun handleAndToThere(activity: Activity, picPath: String, goodsId: Long, isUploadPicWithProduct: Boolean) {
            val picPathMap: MutableMap<String, String> = LinkedHashMap()
            picPathMap[ProductConst.AspectType.Aspect_1_1.type] = picPath
            picPathMap[ProductConst.AspectType.Aspect_4_3.type] = picPath
            picPathMap[ProductConst.AspectType.Aspect_16_9.type] = picPath
            picPathMap[ProductConst.AspectType.Aspect_9_16.type] = picPath
            picPathMap[ProductConst.AspectType.Aspect_2_1.type] = picPath
            toThere(activity, picPathMap, goodsId, isUploadPicWithProduct)
        }
        @JvmOverloads
        fun toThere(activity: Activity, picPath: String, goodsId: Long, isUploadPicWithProduct: Boolean = false) {
            // Any path starting with http, including https, is first downloaded by Glide's preload
            // with no view target. When the file is ready, the crop screen opens with its local
            // path.
            val isNetImg = picPath.startsWith("http")
            if (isNetImg) {
                GlideHelp.requestManager().downloadOnly().load(picPath).addListener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>,
                        isFirstResource: Boolean
                    ): Boolean {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.fail_toast))
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target. A failed download only shows a toast.
                        return true
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        handleAndToThere(activity, resource?.path ?: picPath, goodsId, isUploadPicWithProduct)
                        return true
                    }
                }).preload()
            } else {
                handleAndToThere(activity, picPath, goodsId, isUploadPicWithProduct)
            }
        }
        @JvmOverloads
        fun toThere(activity: Activity, picPathMap: Map<String, String>, goodsId: Long, isUploadPicWithProduct: Boolean = false) {
            // An empty map only shows a toast and never starts the activity.
            if (picPathMap.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
                return
            }
            val intent = Intent()
            intent.putExtra(ITENT_PIC_UPLOAD_WIHE_PRODUCT, isUploadPicWithProduct)
            intent.putExtra(ITENT_PRODUCT_ID, goodsId)
            intent.setClass(activity, ProductPicCropActivity::class.java)
            // The map travels as a JSON string extra, which onCreate parses back into
            // intentPathMap.
            intent.putExtra(ITENT_PIC_PATH_MAP, ObjectJsonMapper.toJson(picPathMap))
            activity.startActivityForResult(intent, REQUEST_CROP_CODE)
        }
    }
}
