/*
 * Shows a live preview from the legacy android.hardware.Camera on a SurfaceView, takes a photo,
 * crops a square to match the on-screen container view, saves it as a JPEG and passes it to Luban
 * for compression. The preview starts only when camera permission is granted and the surface
 * exists. onResume, surfaceCreated, surfaceChanged and the permission result each check both
 * conditions, so whichever event comes last opens the camera. The camera is released on pause, on
 * surface destruction and after a photo is saved. Callers get results through the shared companion
 * LiveData: cancel posts toType and onDestroy posts an empty string.
 */
package com.talvatia.pay.saas.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.log.DeviceLogUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityCameraBinding
import com.talvatia.pay.saas.utils.StatusBarUtil
import com.talvatia.pay.translate.I18nUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import top.zibin.luban.Luban

/**
 * Acts as its own surface callback and picture callback, so the same instance drives the preview
 * lifecycle and receives the JPEG bytes from takePicture.
 */
class CameraActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PictureCallback {
     lateinit var binding: ActivityCameraBinding
    /**
     * The default here is "01", but onCreate replaces it with "00" when the "_index" extra is
     * absent.
     */
    var toType: String = "01"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, false, 0, true)
        setContentView(R.layout.activity_camera)
        ViewHelps.getScreen(this)
        toType = intent.getStringExtra("_index") ?: "00"
        // Runs before the surface necessarily exists; if permission is already granted but the
        // surface is not ready, initCamera does nothing and surfaceCreated starts the preview
        // later.
        checkPermissions()
    }

    private var camera: Camera? = null
    private var surfaceView: SurfaceView? = null
    private var rlBottomTake: RelativeLayout? = null
    private var currentPhotoFile: File? = null
    private var isSurfaceCreated = false

    private var previewSize: Camera.Size? = null
    /**
     * openCamera sets this from the opened camera's facing. ImageCrop reuses it as the rotation
     * angle for the captured photo.
     */
    private var displayOrientation = BACK_DISPLAY_ORIENTATION

    companion object {
        /**
         * Lives in the companion, so every instance and every caller share one LiveData.
         */
        var liveData = MutableLiveData<String>()

        /**
         * Resetting the value to null before observing keeps an earlier result from reaching the
         * new observer. Only the most recent observer is kept in mObserver, so onDestroy can
         * remove only that one.
         */
        fun toThere(activity: AppCompatActivity, toType: String, observer: Observer<String>) {
            val intent = Intent()
            intent.putExtra("_index", toType)
            intent.setClass(activity, CameraActivity::class.java)
            liveData.value = null
            mObserver = observer
            liveData.observe(activity, observer)
            activity.startActivity(intent)
        }

        private const val CAMERA_PERMISSION_REQUEST = 100

        // 预览显示朝向（度）：后摄 90，前置 270
        private const val BACK_DISPLAY_ORIENTATION = 90
        private const val FRONT_DISPLAY_ORIENTATION = 270

        var mObserver: Observer<String>? = null

        // 照片采样解码的长边阈值
        private const val PHOTO_MAX_DECODE_LONG_SIDE = 2592

        // 预览/照片尺寸选择评分用：宽高比偏差权重、长边超限惩罚、照片长边上限
        private const val ASPECT_WEIGHT = 50.0
        private const val OVER_SIZE_PENALTY = 100.0
        private const val PICTURE_MAX_LONG_SIDE = 2592

        // 对焦模式优先级：取列表中首个机型支持的模式
        private val FOCUS_MODE_PREFERENCE = listOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_AUTO,
        )
    }

    /**
     * The cancel button posts toType before finishing, and onDestroy then posts an empty string,
     * so an active observer sees toType followed by "".
     */
    override fun initViews() {
        surfaceView = findViewById(R.id.camera_preview)
        rlBottomTake = findViewById(R.id.rl_bottom_take)

        // 拍摄按钮
        findViewById<Button>(R.id.btn_capture).setOnClickListener {
            captureImage()
        }
        // 取消按钮
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            liveData.value = toType
            finish()
        }

        // Registering this activity as the holder callback is what lets surface creation, change
        // and destruction open and close the camera.
        surfaceView?.holder?.apply {
            addCallback(this@CameraActivity)
            @Suppress("DEPRECATION")
            setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
    }

    /**
     * 已有相机权限且 surface 已就绪时重新打开相机
     */
    override fun onResume() {
        super.onResume()
        // The camera == null check prevents a second open when surfaceCreated has already started
        // the preview.
        if (checkCameraPermission() && isSurfaceCreated && camera == null) {
            startCameraPreview()
        }
    }

    /**
     * 切后台时释放相机
     */
    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    /**
     * 打开相机、协商参数并绑定预览
     */
    private fun startCameraPreview() {
        // Closes any previous handle first, because the camera can be held by only one open
        // instance.
        releaseCamera()
        val holder = surfaceView?.holder ?: return
        val newCamera = openCamera()
        if (newCamera == null) {
            showToast(I18nUtils.getString(R.string.xiang_ji_bu_ke_yong_huo_yi_bei_zhan_yong))
            return
        }
        // camera is assigned only after startPreview succeeds. The finally block compares against
        // it, so a configuration refusal or any exception releases newCamera instead of leaking
        // it.
        try {
            if (configCameraParams(newCamera)) {
                newCamera.setDisplayOrientation(displayOrientation)
                newCamera.setPreviewDisplay(holder)
                newCamera.startPreview()
                camera = newCamera
            } else {
                showToast(I18nUtils.getString(R.string.wu_fa_qi_dong_xiang_ji_yu_lan))
            }
        } catch (e: IOException) {
            XLog.i("Camera preview failed" + e.message)
            showToast(I18nUtils.getString(R.string.wu_fa_qi_dong_xiang_ji_yu_lan))
        } catch (e: RuntimeException) {
            XLog.i("Camera unavailable" + e.message)
            showToast(I18nUtils.getString(R.string.xiang_ji_bu_ke_yong_huo_yi_bei_zhan_yong))
        } finally {
            // 预览绑定失败时释放刚打开的相机，避免句柄泄漏
            if (camera !== newCamera) {
                try {
                    newCamera.release()
                } catch (e: Exception) {
                    XLog.i("Camera release failed" + e.message)
                }
            }
        }
    }

    /**
     * 按后摄优先的顺序依次尝试打开相机，打开失败则尝试下一个
     */
    private fun openCamera(): Camera? {
        // Tries each camera in sorted order and returns the first one that opens, so a busy back
        // camera falls through to the front one.
        val cameras = collectCameras()
        for ((id, info) in cameras) {
            try {
                val opened = Camera.open(id)
                // The angle is fixed by facing (90 or 270); the sensor orientation from CameraInfo
                // is only logged, not used in the calculation.
                displayOrientation = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    FRONT_DISPLAY_ORIENTATION
                } else {
                    BACK_DISPLAY_ORIENTATION
                }
                XLog.i("====== Camera.open success id:$id facing:${info.facing} sensorOrientation:${info.orientation}")
                return opened
            } catch (e: Exception) {
                XLog.i("====== Camera.open failed id:$id ${e.message}")
            }
        }
        XLog.i("====== 没有可用相机 cameraCount:${cameras.size}")
        return null
    }

    /**
     * 采集全部相机 id 与方向信息，后摄优先排序（facing BACK=0 即排序键）
     */
    private fun collectCameras(): List<Pair<Int, CameraInfo>> {
        // If counting fails the count becomes 0, the list is empty, and openCamera returns null,
        // which shows the "camera unavailable" toast.
        val count = try {
            Camera.getNumberOfCameras()
        } catch (e: Exception) {
            XLog.i("====== Camera.getNumberOfCameras failed${e.message}")
            0
        }
        val result = ArrayList<Pair<Int, CameraInfo>>(count)
        for (id in 0 until count) {
            val info = CameraInfo()
            try {
                Camera.getCameraInfo(id, info)
                result.add(Pair(id, info))
            } catch (e: Exception) {
                XLog.i("====== Camera.getCameraInfo failed id:$id ${e.message}")
            }
        }
        // facing BACK=0 为后摄排在 FRONT=1 前面
        return result.sortedBy { it.second.facing }
    }

    /**
     * 参数协商：优先尺寸+对焦同时生效，失败才降级。
     *
     * @return true=某级参数设置并生效成功；false=三级全失败或取参失败
     */
    private fun configCameraParams(camera: Camera): Boolean {
        // 按优先级尝试：尺寸+对焦 → 仅预览尺寸 → 相机默认参数（空降档）
        val strategies = listOf<Pair<String, (Camera.Parameters) -> Unit>>(
            "尺寸+对焦" to { params ->
                applyFocusMode(params)
                // Preview size must be applied before picture size, because applyPictureSize takes
                // its aspect ratio from the previewSize field that applyPreviewSize has just set.
                applyPreviewSize(params)
                applyPictureSize(params)
            },
            "仅预览尺寸" to { params ->
                applyPreviewSize(params)
            },
            "相机默认参数" to { _ ->
                // 空策略：不修改任何参数，直接用相机默认参数，保底画面
            },
        )
        // Parameters are re-read on every tier, so values filled in by a tier the camera rejected
        // never carry into the next tier.
        for ((desc, fill) in strategies) {
            val params = try {
                camera.parameters
            } catch (e: Exception) {
                XLog.i("====== Camera.getParameters failed${e.message}")
                // A failure to read parameters ends all tiers at once rather than trying the next
                // one.
                return false
            }
            try {
                fill(params)
                XLog.i("====== 待设置参数[$desc] $params")
                camera.setParameters(params)
                if (desc != strategies.first().first) {
                    XLog.i("====== 参数降级为[$desc]后设置成功，该机型不支持上级配置")
                }
                // 以相机实际生效的预览尺寸为准
                try {
                    // Overwrites previewSize with the size the camera actually reports. This
                    // replaces any value applyPreviewSize stored during a tier that failed.
                    previewSize = camera.parameters.previewSize
                } catch (e: Exception) {
                    XLog.i("====== 读取生效预览尺寸失败${e.message}")
                }
                return true
            } catch (e: Exception) {
                XLog.i("====== setParameters failed[$desc]${e.message}")
                if (desc == strategies.first().first) {
                    // Capabilities are dumped only once, after the first tier fails, not on every
                    // fallback.
                    logCameraCapability(camera)
                }
            }
        }
        return false
    }

    /**
     * 从机型 supportedFocusModes 中按优先级挑选对焦模式
     */
    private fun applyFocusMode(params: Camera.Parameters) {
        // A null supported list leaves the focus mode untouched; a list with none of the preferred
        // modes only logs.
        val supported = params.supportedFocusModes ?: return
        FOCUS_MODE_PREFERENCE.firstOrNull { it in supported }?.let {
            params.focusMode = it
        } ?: XLog.i("====== 机型不支持自动对焦 supportedFocusModes:$supported")
    }

    /**
     * 预览尺寸按"长边贴近屏幕长边 + 宽高比接近屏幕"挑选
     */
    private fun applyPreviewSize(params: Camera.Parameters) {
        // The target is the screen's long side and long/short ratio. If no sizes are reported, the
        // call returns early and the camera's default preview size stays in effect.
        val chosen = chooseOptimalSize(
            params.supportedPreviewSizes,
            screenRatio(),
            screenLongSide(),
        ) ?: return
        previewSize = chosen
        XLog.i("====== supportedSize w:${chosen.width}  h:${chosen.height}    ")
        params.setPreviewSize(chosen.width, chosen.height)
    }

    /**
     * 照片尺寸跟随预览尺寸长宽比（无预览尺寸时用屏幕比例），长边以 PICTURE_MAX_LONG_SIDE 为上限
     */
    private fun applyPictureSize(params: Camera.Parameters) {
        // With no previewSize, for example when the camera reported no preview sizes, the screen
        // ratio is used instead.
        val ratio = previewSize?.let { sizeRatio(it) } ?: screenRatio()
        val chosen = chooseOptimalSize(
            params.supportedPictureSizes,
            ratio,
            PICTURE_MAX_LONG_SIDE,
        ) ?: return
        XLog.i("====== pictureSize supportedSize w:${chosen.width}  h:${chosen.height}    ")
        params.setPictureSize(chosen.width, chosen.height)
    }

    /**
     * 按"宽高比最接近 targetRatio + 长边不超 maxLongSide 优先贴近"评分挑尺寸，长边偏差
     * 归一化到 0~1 后与比例偏差加权求和，超出上限的长边记固定惩罚
     */
    private fun chooseOptimalSize(
        sizes: List<Camera.Size>?,
        targetRatio: Double,
        maxLongSide: Int,
    ): Camera.Size? {
        // Both a null or empty list and a list with no positive dimensions give null. Callers then
        // leave that size unset.
        if (sizes.isNullOrEmpty()) return null
        // Example with target 4/3 and cap 2592: 2592x1944 scores 0. 1920x1080 scores 0.444*50 +
        // 672/2592 ≈ 22.5. 3264x2448 scores 0 + 100 = 100. So 2592x1944 wins. A ratio gap of 0.02
        // already costs 1.0, which is more than any within-cap size difference can cost, so the
        // ratio dominates. minByOrNull keeps the first size on ties.
        return sizes.filter { it.width > 0 && it.height > 0 }.minByOrNull { size ->
            val long = max(size.width, size.height)
            val ratioScore = abs(sizeRatio(size) - targetRatio) * ASPECT_WEIGHT
            val longSideScore = if (long > maxLongSide) {
                OVER_SIZE_PENALTY
            } else {
                abs(long - maxLongSide).toDouble() / maxLongSide
            }
            ratioScore + longSideScore
        }
    }

    /**
     * 长边/短边，统一成 >=1 的量纲；短边无效时返回 0
     */
    private fun sizeRatio(size: Camera.Size): Double {
        val long = max(size.width, size.height)
        val short = min(size.width, size.height)
        // Always at least 1 for valid sizes, so 1920x1080 and 1080x1920 both give 1.777…,
        // whichever way the camera reports them.
        return if (short <= 0) 0.0 else long.toDouble() / short
    }

    private fun screenRatio(): Double {
        val short = min(ViewHelps.widthPs, ViewHelps.heightPs)
        // Falls back to 4/3 when the stored screen dimensions are zero or negative. Otherwise,
        // 1080x2340 gives 2340/1080 ≈ 2.167.
        return if (short <= 0) 4.0 / 3.0 else screenLongSide().toDouble() / short
    }

    private fun screenLongSide(): Int = max(ViewHelps.widthPs, ViewHelps.heightPs)

    // 首级参数设置失败时导出机型真实能力（对焦模式 + 尺寸列表）到日志
    private fun logCameraCapability(camera: Camera) {
        // Collects device, screen, size and focus capabilities into one log block. The parameter
        // lines are skipped if getParameters throws.
        val buffer = StringBuffer()
        DeviceLogUtils.packageLogStart(buffer, "相机参数设置失败")
        DeviceLogUtils.packageLog(
            buffer,
            "  设备：${Build.BRAND} ${Build.MODEL} Android:${Build.VERSION.SDK_INT} 屏幕：${ViewHelps.widthPs}x${ViewHelps.heightPs}"
        )
        val params = try {
            camera.getParameters()
        } catch (e: Exception) {
            null
        }
        if (params != null) {
            DeviceLogUtils.packageLog(buffer, "  预览尺寸：${params.supportedPreviewSizes.formatSizes()}")
            DeviceLogUtils.packageLog(buffer, "  拍照尺寸：${params.supportedPictureSizes.formatSizes()}")
            DeviceLogUtils.packageLog(buffer, "  对焦模式：${params.supportedFocusModes}")
        }
        DeviceLogUtils.packageLogEnd(buffer)
    }

    private fun List<Camera.Size>?.formatSizes(): String {
        // An empty or null list prints the localized "empty" string instead of nothing.
        if (this.isNullOrEmpty()) return I18nUtils.getString(R.string.empty)
        return joinToString(" ") { "${it.width}x${it.height}" }
    }
    /**
     * The empty string is set before the observer is removed, so an observer that is active at
     * that moment still receives it.
     */
    override fun onDestroy() {
        super.onDestroy()
        liveData.value = ""
        mObserver?.let {
            liveData.removeObserver(it)
        }
    }

    /**
     * 拍照需要全面检测异常：相机未就绪、拍照异常都不能闪退，必须给 Toast 反馈
     */
    private fun captureImage() {
        // Reads the field once, so the null check and takePicture use the same instance; the JPEG
        // arrives in onPictureTaken.
        val currentCamera = camera
        if (currentCamera == null) {
            showToast(I18nUtils.getString(R.string.xiang_ji_wei_chu_shi_hua))
            return
        }
        try {
            currentCamera.takePicture(null, null, this)
        } catch (e: Exception) {
            XLog.i("takePicture failed" + e.message)
            showToast(I18nUtils.getString(R.string.xiang_ji_wei_chu_shi_hua))
        }
    }


    /**
     * The compress listener receives both the original file and this activity; with no saved file,
     * only a toast is shown.
     */
    private fun uploadImage() {
        currentPhotoFile?.let { file ->
            Luban.with(this)
                .load(file)
                .ignoreBy(28 * 1024)
                .setCompressListener(CameraActivityImageCompressListener(file, this@CameraActivity))
                .launch()
        } ?: showToast(I18nUtils.getString(R.string.mei_you_tu_pian))
    }

    /**
     * A 90 or 270 degree rotation swaps width and height, which is why ImageCrop reads its
     * dimensions from the rotated bitmap.
     */
    fun getRotateBitmap(bitmap: Bitmap, rotateDegree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotateDegree)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    // 按取景框 container 在屏幕上的位置裁剪照片
    fun ImageCrop(bp: Bitmap): Bitmap {
        // Maps the container's screen position and size onto the rotated photo, scaling each axis
        // separately. Example: photo 1920x1080 rotated to w=1080, h=1920, screen 1080x2340,
        // container at (90,600) sized 900x900. finalX=90, finalY=600*1920/2340=492, and
        // sizeRaw=min(900, 738)=738. Both clamps leave it at 738, so the crop is a 738 square at
        // (90,492). Integer division truncates each value.
        val buffer = StringBuffer()
        DeviceLogUtils.packageLogStart(buffer, "图片裁剪")
        DeviceLogUtils.packageLog(buffer, "  Bitmap111  宽：${bp.width} 高：${bp.height} ")
        // The photo is rotated by the current display orientation before its width and height are
        // used, so the crop math works in the rotated frame.
        val rotateBitmap = getRotateBitmap(bp, displayOrientation.toFloat())
        // 使用旋转后的照片尺寸
        val w: Int = rotateBitmap.width
        val h: Int = rotateBitmap.height
        // getLocationOnScreen 返回的 y 已包含状态栏高度，故不再叠加
        val loc = IntArray(2)
        val container = findViewById<View>(R.id.container)
        container.getLocationOnScreen(loc)
        val left = loc[0]
        val top = loc[1]
        DeviceLogUtils.packageLog(
            buffer,
            "  屏幕 宽：${ViewHelps.widthPs} 高：${ViewHelps.heightPs} 状态栏高度：${StatusBarUtil.getStatusBarHeight(this@CameraActivity)}"
        )
        DeviceLogUtils.packageLog(buffer, "  照片Bitmap 宽：$w 高：$h ")
        DeviceLogUtils.packageLog(buffer, "  相框坐标 x：$left y:$top")
        DeviceLogUtils.packageLog(buffer, "  截取部分（container）：宽：${container.width} 高:${container.height}")
        DeviceLogUtils.packageLog(
            buffer,
            "  截取部分 相框坐标 x(left*w/ViewHelps.widthPs)：${left * w / ViewHelps.widthPs} y(top*h/ViewHelps.heightPs):${
                top * h / ViewHelps.heightPs
            }"
        )
        DeviceLogUtils.packageLog(
            buffer,
            "  截取部分：宽(container.width*w/ViewHelps.widthPs)：${container.width * w / ViewHelps.widthPs} 高(container.height*h/ViewHelps.heightPs):${
                container.height * h / ViewHelps.heightPs
            }"
        )
        val finalX = left * w / ViewHelps.widthPs
        val finalY = top * h / ViewHelps.heightPs
        // 取正方形边长，并把最终裁剪裁到图片范围内（屏幕坐标映射到照片后理论可越界，防 createBitmap 崩溃）
        val sizeRaw = (container.width * w / ViewHelps.widthPs)
            .coerceAtMost(container.height * h / ViewHelps.heightPs)
        // Clamps the origin inside the bitmap; the coerceAtLeast(0) keeps the range valid even for
        // an empty dimension.
        val safeX = finalX.coerceIn(0, (w - 1).coerceAtLeast(0))
        val safeY = finalY.coerceIn(0, (h - 1).coerceAtLeast(0))
        // Limits the side to what fits right of and below the origin, with a floor of 1 so
        // createBitmap never gets a zero size.
        val safeSize = sizeRaw.coerceAtMost(
            (w - safeX).coerceAtMost(h - safeY)
        ).coerceAtLeast(1)
        DeviceLogUtils.packageLog(buffer, "  最终裁剪 x:$safeX y:$safeY 边长:$safeSize")
        DeviceLogUtils.packageLogEnd(buffer)
        return Bitmap.createBitmap(
            rotateBitmap,
            safeX,
            safeY,
            safeSize,
            safeSize,
            null,
            false
        )
    }


    /**
     * Observable.just wraps bytes that already exist, and observeOn moves onNext to the main
     * thread, so decoding, cropping and the file write all run inside the main-thread lambda
     * below.
     */
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        data?.let {
            Observable.just(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bytes ->
                    val bitmap = decodePhoto(bytes)
                    // A null bitmap means the bytes could not be decoded; there is nothing to crop
                    // or save.
                    if (bitmap == null) {
                        showToast(I18nUtils.getString(R.string.pai_zhao_shu_ju_wei_kong))
                        return@subscribe
                    }
                    try {
                        val croppedBitmap = ImageCrop(bitmap)
                        // 创建并保存到应用私有目录
                        val photoFile = createImageFile()
                        // Set before the write so uploadImage, which reads this field, finds the
                        // new file.
                        currentPhotoFile = photoFile
                        photoFile.outputStream().buffered().use { out ->
                            XLog.i("保存图片   ${croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)}")
                        }
                        uploadImage()
                        // The camera is released after the upload starts; it is reopened only by a
                        // later onResume or surface event.
                        releaseCamera()
                    } catch (e: IOException) {
                        // Save failures (IOException) get their own message; every other exception
                        // from decoding, cropping or compression gets the generic processing
                        // error.
                        showToast(I18nUtils.getString(R.string.bao_cun_tu_pian_shi_bai))
                    } catch (e: Exception) {
                        // 解码/裁剪等其余异常统一提示，避免闪退
                        XLog.i("图片处理异常" + e.message)
                        showToast(I18nUtils.getString(R.string.tu_pian_chu_li_cuo_wu))
                    }
                }, { e: Throwable ->
                    Log.e(TAG, "图片处理错误", e)
                    showToast(I18nUtils.getString(R.string.tu_pian_chu_li_cuo_wu))
                })
        } ?: showToast(I18nUtils.getString(R.string.pai_zhao_shu_ju_wei_kong))
    }

    /**
     * 先探测原图尺寸，按 2 的整数次方采样解码，长边减半后仍不小于 PHOTO_MAX_DECODE_LONG_SIDE 时继续加大采样，
     * 降低大图全分辨率解码的内存占用。
     */
    private fun decodePhoto(data: ByteArray): Bitmap? {
        // Decodes bounds only first, to get the dimensions without allocating pixels. If the bytes
        // are not a readable image, the reported dimensions are not positive and the method
        // returns null.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            XLog.i("====== 拍照数据解析失败 outWidth:${bounds.outWidth} outHeight:${bounds.outHeight}")
            return null
        }
        var sampleSize = 1
        // Doubles the sample while halving still leaves the long side at or above the limit.
        // Example: 5184 gives 5184/2=2592, so the sample becomes 2; then 5184/4=1296 stops the
        // loop, and the photo is decoded at 2592 long. For 4160, 4160/2=2080 stays at sample 1.
        while (max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= PHOTO_MAX_DECODE_LONG_SIDE) {
            sampleSize *= 2
        }
        if (sampleSize > 1) {
            XLog.i("====== 照片${bounds.outWidth}x${bounds.outHeight} 采样解码 inSampleSize:$sampleSize")
        }
        return BitmapFactory.decodeByteArray(
            data, 0, data.size,
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
        )
    }

    /**
     * createTempFile adds random characters after the timestamp prefix, so two photos taken in the
     * same second still get distinct names.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Whatever was requested, only the camera permission decides: without it the activity
     * finishes, and with it initCamera may start the preview.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // The camera permission itself is checked, since the results may cover only storage.
            if (!checkCameraPermission()) {
                showToast(I18nUtils.getString(R.string.xu_yao_xiang_ji_quan_xian_cai_neng_shi_yong_ci_gong_neng))
                finish()
            } else {
                initCamera()
            }
        }
    }

    /**
     * The flag is set before the permission check, so a later onResume or permission grant can
     * still start the preview.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        isSurfaceCreated = true
        if (checkCameraPermission()) {
            startCameraPreview()
        }
    }

    /**
     * With no camera open, this tries to open one. With a camera open, it stops and restarts the
     * preview on the resized holder. Errors are logged, and the preview stays stopped.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (holder.surface == null) return

        if (camera == null) {
            if (checkCameraPermission()) {
                startCameraPreview()
            }
            return
        }

        camera?.apply {
            try {
                stopPreview()
                setPreviewDisplay(holder)
                startPreview()
            } catch (e: Exception) {
                XLog.i("surfaceChanged error", e)
            }
        }
    }

    /**
     * Clears the flag so onResume and initCamera do not try to bind to a surface that no longer
     * exists.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isSurfaceCreated = false
        releaseCamera()
    }

    /**
     * 释放相机：先 stopPreview + cancelAutoFocus + setPreviewCallback(null)，最后 release
     */
    private fun releaseCamera() {
        // release() sits in finally, so the handle is freed even when stopping or cancelling focus
        // throws.
        camera?.apply {
            try {
                stopPreview()
                cancelAutoFocus()
                setPreviewCallback(null)
            } catch (e: Exception) {
                XLog.i("releaseCamera error${e.message}")
            } finally {
                release()
            }
        }
        // Clearing both fields lets the camera == null guards in onResume, initCamera and
        // surfaceChanged reopen the camera later.
        camera = null
        previewSize = null
    }


    /**
     * Requests camera and storage together in one request code; with both already granted it goes
     * straight to initCamera.
     */
    private fun checkPermissions() {
        val permissionsNeeded = mutableListOf<String>().apply {
            if (!checkCameraPermission()) {
                add(Manifest.permission.CAMERA)
            }
            if (!checkStoragePermission()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        if (permissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsNeeded.toTypedArray(),
                CAMERA_PERMISSION_REQUEST
            )
        } else {
            initCamera()
        }
    }

    private fun checkCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun checkStoragePermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Uses the same guard as onResume, so a permission grant before the surface exists defers
     * opening to surfaceCreated.
     */
    private fun initCamera() {
        if (isSurfaceCreated && camera == null) {
            startCameraPreview()
        }
    }

}
