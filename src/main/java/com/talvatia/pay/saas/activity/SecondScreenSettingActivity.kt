/*
 * Edits a shop's second-screen advert settings: two switches, a play interval picked from a fixed
 * list, and two picture lists, one for full-screen adverts and one for banner adverts. initViews
 * wires the click handlers. It then loads the saved adverts through a suspending wrapper around a
 * DataManager callback and splits them into the two lists that back the banner adapters.
 * showMorePic opens a picture picker and rebuilds one of those lists in place from the chosen
 * paths. sumbit splits both lists into remote and local pictures and runs a flow whose helper
 * objects share them through AtomicReference holders.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.ScreenBannerAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivitySecondScreenSettingActivityBinding
import com.talvatia.pay.saas.fragment.UpMorePicFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.SelectModel
import com.talvatia.pay.saas.model.ShopAdvertModel
import com.talvatia.pay.saas.model.ShopAdvertPicModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SecondScreenSettingActivity : BaseActivity() {

    lateinit var binding: ActivitySecondScreenSettingActivityBinding
    /**
     * Both adapters are kept so the lists can be refreshed with notifyDataSetChanged after they
     * are cleared and refilled.
     */
    var banImageAdapter: ScreenBannerAdapter<Any>? = null
    var allScreenImageAdapter: ScreenBannerAdapter<Any>? = null
    var upLoadPicFragment: UpMorePicFragment? = null
    /**
     * Entries are either ShopAdvertPicModel or an Int drawable id used as a placeholder; every
     * later pass checks `is ShopAdvertPicModel`, so placeholders are never uploaded or preloaded
     * into the picker.
     */
    var banPicList = mutableListOf<Any>()
    var fullScreenPicList = mutableListOf<Any>()
    /**
     * Each entry pairs a label with the value compared against playTimeTv's tag: 5, 10, 15, 20 or
     * 30.
     */
    var playSpeedList = mutableListOf<KeyValueModel>().apply {
        this.add(KeyValueModel(I18nUtils.getString(R.string.wumiao), 5L))
        this.add(KeyValueModel(I18nUtils.getString(R.string.yilingmiao), 10L))
        this.add(KeyValueModel(I18nUtils.getString(R.string.yiwumiao), 15L))
        this.add(KeyValueModel(I18nUtils.getString(R.string.erlingmiao), 20L))
        this.add(KeyValueModel(I18nUtils.getString(R.string.sanlingmiao), 30L))
    }
    /**
     * Drawable ids pushed into a list when it ends up empty, so its banner still has one item to
     * show.
     */
    val defautBanImg = R.mipmap.icon_ban_screen_defaut_img
    val defautFullImg = R.mipmap.icon_banner_empty_pic

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields exist before any base-class setup uses
        // them.
        FyRoute.inject(this);
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        super.onCreate(savedInstanceState)
        binding = ActivitySecondScreenSettingActivityBinding.inflate(layoutInflater);
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            sumbit()
        }
        binding.openAdRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Tapping anywhere on the row flips the switch, not only the switch itself.
            binding.openADSw.isChecked = !binding.openADSw.isChecked
        }
        binding.payTypeRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.payCodeSw.isChecked = !binding.payCodeSw.isChecked
        }
        binding.playTimeTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val fragment = SelectFragment.newInstance(false,
                I18nUtils.getString(R.string.qing_xuan_ze_bo_fang_shi_jian))
            fragment.canCancelSelect = false

            val selectList = mutableListOf<SelectModel>()
            // The tag holds the current interval value; with no tag, nothing is preselected.
            if (binding.playTimeTv.tag != null) {
                for (item in playSpeedList) {
                    if (item.value == binding.playTimeTv.tag) {
                        selectList.add(item)
                        break
                    }
                }
            }
            // The same list object is handed over, cast to the picker's element type, not a
            // converted copy.
            val temp = playSpeedList as MutableList<SelectModel>
            fragment.setData(temp, selectList)
            fragment.showNow(supportFragmentManager, "select_play_time")
            // The listener is assigned after showNow, so the dialog is already showing when it
            // gets a callback.
            fragment.listener = SecondScreenSettingActivityPlayTimeSelectedListener(this)
        }
        binding.banBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
        binding.allPicBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
        // The adapters receive the same list objects that initViews and showMorePic later clear
        // and refill in place.
        binding.banBanner.setAdapter(ScreenBannerAdapter<Any>(banPicList, false,
            R.mipmap.icon_banner_empty_pic).also {
            banImageAdapter = it
        })
        binding.allPicBanner.setAdapter(ScreenBannerAdapter<Any>(fullScreenPicList, true,
            R.mipmap.icon_ban_screen_defaut_img).also {
            allScreenImageAdapter = it
        })
        binding.selectFullPicTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showMorePic(fullScreenPicList, true, binding.selectFullPicTv, defautFullImg)
        }
        binding.selectBanPicTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showMorePic(banPicList, false, binding.selectBanPicTv, defautBanImg)
        }
        lifecycleScope.launch {
            var loadSucc = false
            // A null result means loading failed, and the whole block is skipped.
            loadShopAdvertData()?.let {
                fullScreenPicList.clear()
                banPicList.clear()
                // Example: adverts [F1, B1, F2] give fullScreenPicList [F1, F2] and banPicList
                // [B1].
                for (item in it.advertList) {
                    if (item.isFullScreen()) {
                        fullScreenPicList.add(item)
                    } else if (!item.isFullScreen()) {
                        banPicList.add(item)
                    }
                }
                if (fullScreenPicList.isNotEmpty()) {
                    binding.selectFullPicTv.text = I18nUtils.getString(R.string.yi_xuan_yiszhang,
                        fullScreenPicList.size)
                } else {
                    // The label is left unchanged here; only the placeholder is added.
                    fullScreenPicList.add(defautFullImg)
                }
                if (banPicList.isNotEmpty()) {
                    binding.selectBanPicTv.text = I18nUtils.getString(R.string.yi_xuan_yiszhang,
                        banPicList.size)
                } else {
                    banPicList.add(defautBanImg)
                }
                banImageAdapter?.notifyDataSetChanged()
                // loadSucc becomes true only when data came back and the full-screen adapter
                // exists.
                allScreenImageAdapter?.let { adapter ->
                    adapter.notifyDataSetChanged()
                    loadSucc = true
                }

            }
            // On failure the screen falls back to 5, with both switches on.
            if (!loadSucc) {
                binding.playTimeTv.text = I18nUtils.getString(R.string.wumiao)
                binding.playTimeTv.setTag(5)
                binding.openADSw.isChecked = true
                binding.payCodeSw.isChecked = true
            }
        }
    }

    private fun showMorePic(
        picList: MutableList<Any>,
        isFullScreen: Boolean,
        textView: TextView,
        defautImg: Int
    ) {
        val tip: String = if (isFullScreen)
            I18nUtils.getString(R.string.jian_yi_chi_cun_yilingersiliulinglingxiang_su_dda_xiao_ermyi_nei_djpgajpegapngge_shi_tu_pian)
        else I18nUtils.getString(R.string.jian_yi_chi_cun_qierlingliulinglingxiang_su_dda_xiao_ermyi_nei_djpgajpegapngge_shi_tu_pian)
        // The tip text differs by list, and so does the crop ratio below.
        val fragment = UpMorePicFragment.newInstance(20, tip)
        if (isFullScreen) {
            // The full-screen crop is 1024 by 600, while the banner crop is 720 by 600.
            fragment.mAspect_ratio_x = 1024
            fragment.mAspect_ratio_y = 600
        } else {
            fragment.mAspect_ratio_x = 720
            fragment.mAspect_ratio_y = 600
        }
        // The picker starts with the paths already in the list, so the user edits the current
        // selection rather than starting over.
        fragment.mImgList.clear()
        picList.forEach {
            if (it is ShopAdvertPicModel) {
                fragment.mImgList.add(it.advertPicture)
            }
        }
        upLoadPicFragment = fragment
        upLoadPicFragment?.mOnSelectListener = object : UpMorePicFragment.OnSelectPicListener {
            override fun onSelectPic(imgList: List<String>) {
                binding.banBanner.stop()
                // picList is the list passed in, which is the adapter's list, so it is rebuilt in
                // place rather than replaced.
                picList.clear()
                // An empty selection puts the placeholder back and clears the count label.
                if (imgList.isEmpty()) {
                    picList.add(defautImg)
                    textView.text = ""
                } else {
                    textView.text = I18nUtils.getString(R.string.yi_xuan_yiszhang, imgList.size)
                    for ((index, data) in imgList.withIndex()) {
                        val uploadData = ShopAdvertPicModel()
                        // sort follows the picker's order: three picks get 0, 1 and 2.
                        uploadData.sort = index
                        uploadData.advertPicture = data
                        if (isFullScreen) {
                            uploadData.setFunScreen()
                        } else {
                            uploadData.setBanScreen()
                        }
                        picList.add(uploadData)
                    }
                }
                if (isFullScreen) {
                    allScreenImageAdapter?.notifyDataSetChanged()
                } else {
                    banImageAdapter?.notifyDataSetChanged()
                }
                binding.banBanner.start()

            }
        }
        // Each list is shown under its own tag.
        upLoadPicFragment?.showNow(supportFragmentManager,
            if (isFullScreen) "select_full_screen_pic" else "select_ban_screen_pic")

    }

    /**
     * 设置或者获取失败 initViews那边界面归位
     */
    suspend fun loadShopAdvertData() = suspendCancellableCoroutine<ShopAdvertModel?> { continuation ->
        DataManager.getInstance().loadShopAdVerList(SecondScreenSettingActivityLoadShopAdvertCallback(continuation))
    }

    /**
     * 上传图片
     */
    suspend fun uploadPic(path: String) = suspendCancellableCoroutine<String?> { continuation ->
        DataManager.getInstance().uploadFile(Arrays.asList(HttpFile().also {
            // A local path chosen in the picker.
            it.filePath = path
            // The form field name the file is sent under.
            it.key = "file"
        }), SecondScreenSettingActivityUploadFileCallback(continuation))
    }


    /**
     * 提交
     */
    fun sumbit() {

        lifecycleScope.launch {
            // The holders are shared by the uploader, the collector and the saver, which all read
            // or fill the same lists.
            val shopData = AtomicReference<ShopAdvertModel?>(ShopAdvertModel())
            val httpImgList = AtomicReference<MutableList<ShopAdvertPicModel>?>(mutableListOf())
            val localImgList = AtomicReference<MutableList<ShopAdvertPicModel>?>(mutableListOf())//需要上传的图片 就是系统本地的图片
            // Both lists restart sort at their own index. For example, full [A, B] and banner [C]
            // give A=0, B=1 and C=0; placeholders still take up an index.
            fullScreenPicList.forEachIndexed { index, any ->
                if (any is ShopAdvertPicModel) {
                    any.sort = index
                    if (!TextUtils.isEmpty(any.advertPicture)) {
                        // The "http" prefix also matches "https"; any other non-empty path counts
                        // as a local file that still has to be uploaded, and empty paths are
                        // dropped.
                        if (any.advertPicture.startsWith("http")) {
                            httpImgList.get()!!.add(any)
                        } else localImgList.get()!!.add(any)
                    }
                }
            }
            banPicList.forEachIndexed { index, any ->
                if (any is ShopAdvertPicModel) {
                    any.sort = index
                    if (!TextUtils.isEmpty(any.advertPicture)) {
                        if (any.advertPicture.startsWith("http")) {
                            httpImgList.get()!!.add(any)
                        } else localImgList.get()!!.add(any)
                    }
                }
            }


            // The progress indicator is shown before the flow starts.
            showProgress()
            // The flow body gets the local list, this coroutine scope and the activity. Each
            // emitted picture goes to the collector holding httpImgList. onCompletion runs the
            // saver once the flow ends, whether it finishes, fails or is cancelled.
            flow<ShopAdvertPicModel>(
                SecondScreenSettingActivityLocalPicUploader(localImgList, this, this@SecondScreenSettingActivity)
            ).onCompletion(
                SecondScreenSettingActivityAdvertSaver(shopData, httpImgList, this@SecondScreenSettingActivity)
            ).collect(SecondScreenSettingActivityUploadedPicCollector(httpImgList))
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results reach the activity through the deprecated result API and are forwarded to
        // the delegate of the most recently opened picture picker; if none was opened, nothing is
        // forwarded.
        upLoadPicFragment?.pickImgDetegate?.onActivityResult(requestCode, resultCode, data)

    }
}
