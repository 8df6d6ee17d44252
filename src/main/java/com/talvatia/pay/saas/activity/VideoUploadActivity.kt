/*
 * Lets the user pick a video from the device media store, copy it into the app cache, check that
 * it is no larger than 512 MiB and send it through DataManager as an HttpFile. onCreate registers
 * the picker launcher and inflates the binding; initViews then wires the clicks, prepares the
 * sample video and loads the current audit detail. That detail fills the name and tip views,
 * chooses the upload button's visibility and label, and sets hasUploadedVideo, which later picks
 * between the upload and re-upload calls. A bundled sample video is copied from assets to the
 * cache and played in a VideoView whose play state lives in isSampleVideoPlaying; onPause pauses
 * it and onDestroy stops it.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityVideoUploadBinding
import com.talvatia.pay.saas.model.VideoAuditDetailModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import java.io.File
import java.io.FileOutputStream

class VideoUploadActivity : BaseActivity() {

    companion object {
        /**
         * 512 * 1024 * 1024 = 536870912 bytes; a file of exactly that length passes the check, and
         * one byte more is rejected.
         */
        private const val MAX_VIDEO_SIZE = 512L * 1024 * 1024 // 512M
        private const val SAMPLE_VIDEO_DIR = "video"
        private const val SAMPLE_VIDEO_NAME = "sample_video.mp4"

        /**
         * Uses startActivity, so this call does not wait for the RESULT_OK that a successful
         * upload sets.
         */
        fun toThere(activity: AppCompatActivity) {
            val intent = Intent(activity, VideoUploadActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVideoUploadBinding

    /**
     * Absolute path of the cached copy of the picked video; null until a pick is copied, and reset
     * to null when the size check fails.
     */
    private var videoPath: String? = null
    /**
     * Display name sent as the upload's fileName; comes either from the audit detail or from the
     * picked content URI.
     */
    private var videoName: String? = ""
    /**
     * Set only when the audit detail loads successfully; it switches uploads to videoAuditReUpload
     * and the button to the zhong_xin_shang_chuan label.
     */
    private var hasUploadedVideo = false
    /**
     * Tracks whether the sample VideoView was started here; updateSampleVideoPlayIcon reads it to
     * hide or show the play icon.
     */
    private var isSampleVideoPlaying = false

    private lateinit var videoPickerLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started; a cancelled pick or a result without a URI is ignored.
        videoPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    handleSelectedVideo(uri)
                }
            }
        }
        // initViews reads binding, so the binding must be inflated before initViews runs.
        binding = ActivityVideoUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {

        binding.selectVideoIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            selectVideo()
        }

        binding.videoPreviewFl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            selectVideo()
        }

        binding.uploadBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // Guards against a missing pick and against a pick whose copy to cache failed, since
            // both leave videoPath null.
            if (videoPath.isNullOrEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shi_pin))
                return@setOnClickListener
            }
            uploadVideo()
        }

        binding.skipBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        // 初始化示例视频
        setupSampleVideo()

        loadAuditDetail()
    }

    private fun setupSampleVideo() {
        // Either step can yield null: when the asset is not bundled or the copy throws, the whole
        // sample card is hidden.
        val assetPath = findSampleVideoAsset()
        val cachedPath = assetPath?.let { copySampleVideoToCache(it) }
        if (cachedPath == null) {
            binding.sampleVideoCv.visibility = View.GONE
            return
        }

        // Consuming the long click keeps the VideoView from reacting to long presses.
        binding.sampleVideoVv.setOnLongClickListener { true }
        // Keeps the VideoView out of the parent's saved-state dispatch, so playback is not
        // restored from saved state.
        binding.sampleVideoVv.setSaveFromParentEnabled(false)
        binding.sampleVideoVv.setVideoPath(cachedPath)
        binding.sampleVideoVv.setOnPreparedListener { mp ->
            mp.isLooping = false
            isSampleVideoPlaying = false
            updateSampleVideoPlayIcon()
        }
        // Seeking back to 0 makes the next tap replay from the start and lets the play icon
        // reappear.
        binding.sampleVideoVv.setOnCompletionListener { mp ->
            mp.seekTo(0)
            isSampleVideoPlaying = false
            updateSampleVideoPlayIcon()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and only the card is hidden.
        binding.sampleVideoVv.setOnErrorListener { _, _, _ ->
            binding.sampleVideoCv.visibility = View.GONE
            true
        }
        binding.sampleVideoFl.setOnClickListener { toggleSampleVideo() }
        binding.sampleVideoPlayIv.setOnClickListener { toggleSampleVideo() }
        updateSampleVideoPlayIcon()

        // 加载视频第一帧作为封面
        showSampleVideoThumbnail(cachedPath)
    }

    private fun findSampleVideoAsset(): String? {
        return try {
            // assets.list only sees direct children of the "video" folder, so the name must match
            // exactly.
            val files = assets.list(SAMPLE_VIDEO_DIR)
            if (files != null && files.contains(SAMPLE_VIDEO_NAME)) {
                "$SAMPLE_VIDEO_DIR/$SAMPLE_VIDEO_NAME"
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun copySampleVideoToCache(assetPath: String): String? {
        val cacheFile = File(cacheDir, SAMPLE_VIDEO_NAME)
        return try {
            // Copies only when the cache file is missing or empty, so later launches reuse the
            // same fixed-name file instead of copying it again.
            if (!cacheFile.exists() || cacheFile.length() == 0L) {
                assets.open(assetPath).use { input ->
                    FileOutputStream(cacheFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            cacheFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun showSampleVideoThumbnail(path: String) {
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            // Takes the sync frame closest to time 0 as a cover image; when no frame comes back,
            // the thumbnail view keeps its current visibility.
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            retriever.release()
            if (bitmap != null) {
                binding.sampleVideoThumbIv.setImageBitmap(bitmap)
                binding.sampleVideoThumbIv.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun toggleSampleVideo() {
        try {
            // Decides from the VideoView's real playing state, not from the flag, then stores the
            // result in the flag.
            isSampleVideoPlaying = if (binding.sampleVideoVv.isPlaying) {
                binding.sampleVideoVv.pause()
                false
            } else {
                binding.sampleVideoVv.start()
                true
            }
            if (isSampleVideoPlaying) {
                // The cover is hidden on the first start and is not shown again on pause or
                // completion.
                binding.sampleVideoThumbIv.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if start or pause threw, so the icon follows whatever value the flag holds.
        updateSampleVideoPlayIcon()
    }

    private fun updateSampleVideoPlayIcon() {
        binding.sampleVideoPlayIv.visibility = if (isSampleVideoPlaying) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun loadAuditDetail() {
        // Paired with dismissDialog at the top of the callback, so the dialog closes on both
        // success and failure.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().videoAuditDetail(object : OnDataListener<VideoAuditDetailModel> {
            override fun callBack(status: HttpStatus<VideoAuditDetailModel?>) {
                ActivityManager.getInstance().dismissDialog()
                // On failure or an empty body hasUploadedVideo stays false, so a later upload uses
                // videoAuditUpload and the button stays visible.
                if (!status.success || status.obj == null) {
                    showButtons(true)
                    return
                }
                val detail = status.obj!!
                hasUploadedVideo = true

                videoName = detail.videoName

                // 显示已上传的视频信息
                if (!videoName.isNullOrEmpty()) {
                    binding.videoNameTv.text = videoName
                    binding.videoNameTv.visibility = View.VISIBLE
                }

                // 显示审核提示
                if (!detail.auditMsg.isNullOrEmpty()) {
                    binding.auditTipsTv.text = detail.auditMsg
                    binding.auditTipsTv.visibility = View.VISIBLE
                } else {
                    binding.auditTipsTv.visibility = View.GONE
                }

                // "00" and "06" relabel and show the button; "01", "02", "04" and "05" hide it;
                // any other code shows it with its current label.
                when (detail.auditStatus) {
                    "00",
                    "06" -> {
                        binding.uploadBtn.text = I18nUtils.getString(R.string.zhong_xin_shang_chuan)
                        showButtons(true)
                    }
                    "02" -> {
                        showButtons(false)
                    }
                    "04",
                    "01" -> {
                        showButtons(false)
                    }
                    "05" -> {
                        showButtons(false)
                    }
                    else -> {
                        showButtons(true)
                    }
                }
            }
        })
    }

    private fun selectVideo() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        videoPickerLauncher.launch(intent)
    }

    private fun handleSelectedVideo(uri: Uri) {
        // 复制到缓存目录以获取真实路径
        videoPath = copyUriToCache(uri)
        videoName = getFileNameFromUri(uri)

        // 验证大小 ≤ 512M
        if (videoPath != null) {
            val file = File(videoPath!!)
            // The size is checked on the copied file, so a rejected video has already been written
            // to the cache.
            if (file.length() > MAX_VIDEO_SIZE) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shi_pin_da_xiao_bu_neng_chao_guo_wuyierm))
                videoPath = null
                videoName = ""
                return
            }
        }

        // When the copy failed, videoPath is null but the name and button still show; a tap on
        // upload then stops at the empty-path toast.
        binding.videoNameTv.text = videoName
        binding.videoNameTv.visibility = View.VISIBLE
        binding.selectVideoLl.visibility = View.GONE

        // 显示视频缩略图
        videoPath?.let { showVideoThumbnail(it) }

        // 已上传过视频时按钮文案改为"重新上传"
        if (hasUploadedVideo) {
            binding.uploadBtn.text = I18nUtils.getString(R.string.zhong_xin_shang_chuan)
        }
        // Makes upload available again even if the audit status had hidden the button.
        binding.uploadBtn.visibility = View.VISIBLE

    }

    private fun showVideoThumbnail(path: String) {
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            retriever.release()
            if (bitmap != null) {
                binding.videoThumbnailIv.setImageBitmap(bitmap)
                binding.videoThumbnailIv.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uploadVideo() {
        val file = HttpFile()
        file.key = "file"
        file.filePath = videoPath
        file.fileName = videoName

        ActivityManager.getInstance().showDialog()

        val callback = object : OnDataListener<VideoAuditDetailModel> {
            override fun callBack(status: HttpStatus<VideoAuditDetailModel?>) {
                ActivityManager.getInstance().dismissDialog()
                // Success returns RESULT_OK to any caller and closes the screen; failure keeps
                // videoPath so the user can retry.
                if (status.success) {
                    AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.shi_pin_shang_chuan_cheng_gong), true)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        }

        // The choice depends only on whether the earlier detail load succeeded, not on the audit
        // status.
        if (hasUploadedVideo) {
            DataManager.getInstance().videoAuditReUpload(file, callback)
        } else {
            DataManager.getInstance().videoAuditUpload(file, callback)
        }
    }

    private fun copyUriToCache(uri: Uri): String? {
        // File(...).name strips any directory part of the display name; for example "clip.mp4"
        // becomes the cache file "upload_<millis>_clip.mp4".
        val fileName = File(getFileNameFromUri(uri)).name.ifEmpty { "video.mp4" }
        // The millisecond prefix keeps repeated picks of the same name from overwriting each
        // other.
        val cacheFile = File(cacheDir, "upload_${System.currentTimeMillis()}_$fileName")
        return try {
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(cacheFile).use { output ->
                    input.copyTo(output)
                }
            }
            cacheFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getFileNameFromUri(uri: Uri): String {
        var name = ""
        try {
            // Reads DISPLAY_NAME from the first row; a null or empty cursor, a missing column
            // (index -1) or an exception all leave name empty.
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        name = cursor.getString(nameIndex)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Never returns an empty string, so callers always get at least "video.mp4".
        return name.ifEmpty { "video.mp4" }
    }

    private fun showButtons(upload: Boolean) {
        binding.uploadBtn.visibility = if (upload) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Only pauses playback started through toggleSampleVideo; clearing the flag brings the
        // play icon back for resume.
        if (isSampleVideoPlaying) {
            binding.sampleVideoVv.pause()
            isSampleVideoPlaying = false
            updateSampleVideoPlayIcon()
        }
    }

    override fun onDestroy() {
        // Stops the sample player before the superclass tears down the activity.
        binding.sampleVideoVv.stopPlayback()
        super.onDestroy()
    }
}
