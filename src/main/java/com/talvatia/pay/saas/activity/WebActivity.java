/*
 * Hosts a web page inside an activity that loads an address from passed parameters or intent
 * extras, and exposes a JavaScript bridge named "saas" for closing the screen and recording audio.
 * Audio recording is only allowed while the main page's address starts with the configured server
 * address. File inputs on the page open a camera-or-gallery popup; the picked image is compressed,
 * turned into a content URI and handed back through whichever pending file-chooser callback is
 * stored. Touches, cancellation and failed or unmatched activity results resolve that callback
 * with an empty value. Static helpers start the screen, including a customer-service variant that
 * appends signed login parameters to the address.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.pictureselector.GlideUtils;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MD5Utils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class WebActivity extends BaseActivity {
    // 处理文件上传
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-file callback from onShowFileChooser; like the single-Uri one above, it is resolved
     * once (a Uri array, or an empty array on cancel) and then cleared so it is not delivered
     * twice.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    protected String title = "";
    private ProgressbarWebView mWebView;
    private ImageView refreshBtn;
    private String url = "";
    /**
     * Volatile because it is written in onPageStarted and read by isOwnPage from bridge calls,
     * which may run on a different thread than the one that loads the page.
     */
    private volatile String pageUrl = ""; // 当前主页面地址，录音只对本应用服务器的页面开放
    private MediaRecorder mediaRecorder;
    /**
     * Fixed path set by startRecording and read back by stopRecording to encode the finished file.
     */
    private String outputFilePath;
    private boolean isRecording = false; // 录音状态标志位：防止重复调用
    /**
     * Non-null while the picture selector popup is showing; showPicSelectorWindow refuses to open
     * another until it is reset by focus regain, back, cancel, an activity result or destroy.
     */
    CustomPopWindow customPopWindow;
    private WebParams webParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        setContentView(R.layout.activity_web_view);

    }

    /**
     * Regaining window focus means the popup or picker is gone, so the guard is cleared to let the
     * next file input open a new selector.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            customPopWindow = null;
        }

    }

    /**
     * Back is handed to the web view wrapper's own back handler and consumed, so the default
     * behaviour of finishing the activity does not run here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            customPopWindow = null;
            mWebView.callOnClickBak();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        // Parameters from the base class model take priority; only when there are none are the
        // "web_url" and "activity_title" intent extras used instead.
        webParams = (WebParams) getModel();
        mWebView = (ProgressbarWebView) findViewById(R.id.fyWebView);
        // Registers this activity as the JavaScript object "saas", so page scripts can call
        // goBack, startRecord and stopRecord.
        mWebView.getWebView().addJavascriptInterface(this, "saas");

        refreshBtn = findViewById(R.id.refreshBtn);
        if (webParams != null) {
            mWebView.load(webParams.getUrl());
            mWebView.setTitle(webParams.getTitle());
            mWebView.setTitbleBarHide(webParams.isHideTitleBar());
            XLog.i(" web 跳转 地址：" + webParams.getUrl());
        } else {
            if (getIntent().hasExtra("web_url")) {
                url = getIntent().getStringExtra("web_url");
                mWebView.load(url);
            } else {
                XLog.i(" web 跳转 地址为null");
            }
            if (getIntent().hasExtra("activity_title")) {
                title = getIntent().getStringExtra("activity_title");
                mWebView.setTitle(title);
            }
        }
        // The chrome client drives the progress bar and file chooser; the client below only logs
        // navigation and errors and otherwise keeps the default behaviour.
        mWebView.getWebView().setWebChromeClient(new MyWebChromeClient1());
        mWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null && request.getUrl() != null) {
                    XLog.i(TAG + " shouldOverrideUrlLoading: " + request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the main page address that isOwnPage checks before allowing recording.
                pageUrl = url;
                XLog.i(TAG + " onPageStarted url: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                XLog.i(TAG + " onPageFinished url: " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 仅处理主框架错误
                if (request != null && request.isForMainFrame()) {
                    XLog.e(TAG + " onReceivedError errorCode: " + error.getErrorCode()
                            + " description: " + error.getDescription()
                            + " url: " + (request.getUrl() != null ? request.getUrl().toString() : "null"));
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                XLog.e(TAG + " onReceivedSslError primaryError: " + error.getPrimaryError()
                        + " url: " + error.getUrl());
                super.onReceivedSslError(webView, handler, error);
            }
        });
        // Fast repeated taps are dropped by ClickUtils; otherwise the button spins and the current
        // page is reloaded.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                AnimatorUtils.setRotateAnim(refreshBtn);
                if (mWebView != null) {
                    mWebView.getWebView().reload();
                }
            }
        });
    }

    /**
     * Bridge call that closes the screen through finish, so the web view cleanup in finish also
     * runs.
     */
    @JavascriptInterface
    public void goBack() {
        XLog.i(TAG + " JS调用 goBack()");
        finish();
    }

    /**
     * JS调用，开始录音
     */
    @JavascriptInterface
    public void startRecord() {
        XLog.i(TAG + " JS调用 startRecord()");
        // Pages from other origins get no reaction at all, not even a permission prompt.
        if (!isOwnPage()) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            XLog.i("start record");
            startRecording();
        } else {
            String hint = I18nUtils.getString(R.string.xu_yao_kai_qi_le_lu_yin_quan_xian);
            // Without microphone permission a dialog explains why, and confirming requests it with
            // request code 2; onPermissionsGranted then calls startRecord again, which repeats the
            // page and permission checks.
            DialogUtils.showPermissionDialog(this, hint, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(getActivity(), hint, 2, Manifest.permission.RECORD_AUDIO);

                }
            });
        }

    }

    /**
     * JS调用，结束录音
     *
     * @return 录音文件的Base64编码
     */
    @JavascriptInterface
    public String stopRecord() {
        XLog.i(TAG + " JS调用 stopRecord()");
        // A foreign page gets an empty string, the same value returned when there is no recording
        // or stopping fails.
        if (!isOwnPage()) {
            return "";
        }
        String base64 = stopRecording();
        XLog.i(TAG + " stopRecord 返回base64长度: " + (base64 != null ? base64.length() : 0));
        return base64;

    }


    /**
     * Reads the volatile field once into a local, so the null check and prefix test see the same
     * value.
     */
    private boolean isOwnPage() {
        String page = pageUrl;
        return page != null && page.startsWith(LMAppConfig.getServer());
    }

    /**
     * Records microphone audio as AAC in an ADTS stream to one fixed file under the app's private
     * files directory; each new recording overwrites the last, and only one can run at a time.
     */
    private void startRecording() {
        // 初始化 MediaRecorder
        try {
            // 防止重复调用：已在录音中则直接返回
            if (isRecording) {
                XLog.i(TAG + " 已在录音中，忽略重复调用");
                return;
            }
            // The flag is set before any setup, so a second call arriving during setup is also
            // ignored.
            isRecording = true;
            XLog.i(TAG + " 开始录音，输出路径: " + getFilesDir() + "/zzbshb_audio/zz_record.aac");
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            String path = getFilesDir() + "/zzbshb_audio/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            outputFilePath = path + "zz_record.aac";
            // The previous recording is deleted first, so stopRecord can only ever return audio
            // from this session.
            FileUtils.deleteFile(outputFilePath);
            mediaRecorder.setOutputFile(outputFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            XLog.d(TAG + " MediaRecorder.start() 成功");
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + " startRecording 异常: " + e.getMessage());
        }

    }

    /**
     * Stops and releases the recorder, then reads the whole output file into memory and returns it
     * Base64-encoded; with no active recorder, or if stop or reading throws, the result is an
     * empty string.
     */
    private String stopRecording() {
        try {
            // Cleared first so a new recording can start even if stopping below fails.
            isRecording = false;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                XLog.d(TAG + " MediaRecorder 停止并释放");
                return StringHelp.base64Encode(StringHelp.fileToBytes(outputFilePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按下时取消尚未完成的文件选择回调
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is acted on; any pending callback is resolved with null or an empty
        // array so the page's file input does not wait forever.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{});
                    mFilePathCallback = null;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the camera-or-gallery popup that answers a page file input; the result comes back
     * through onActivityResult, and cancelling resolves the pending callbacks with empty values.
     */
    private void showPicSelectorWindow(final int requestCode) {
        // 防止重复弹出
        if (customPopWindow != null) {
            return;
        }
        customPopWindow = DialogUtils.showPicSelectorWindow(this, mRootView, new PicSelectorListener() {
            @Override
            public void onTakePic(CustomPopWindow dialog) {
               doTakeCarema(WebActivity.this, requestCode);
            }

            @Override
            public void onGallery(CustomPopWindow dialog) {
                    doGallery(WebActivity.this, requestCode);
            }

            @Override
            public void onNet(CustomPopWindow dialog) {

            }

            // The callback fields are not cleared here, so they stay pending until the next
            // touch-down or activity result clears them.
            @Override
            public void onCancel() {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{});
                }
                customPopWindow = null;
            }

        });
    }

    /**
     * Opens the camera for one photo named by the current time in milliseconds and returns with
     * request code 2, which onActivityResult treats as a photo whose original file may be deleted.
     */
    private void doTakeCarema(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())

                .setOutputCameraImageFileName(System.currentTimeMillis() + ".jpg")
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    Luban.with(context).load(source).ignoreBy(100)
                            .setCompressListener(new OnNewCompressListener() {

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                }).forResultActivity(2);
    }

    /**
     * 调用系统相册
     */
    public synchronized void doGallery(Activity activity, int requestCode) {
        // Opens the image gallery with Glide thumbnails, four per row, requiring exactly one
        // selection, and returns with request code 3 so the chosen original is kept.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideUtils.createGlideEngine()).setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    Luban.with(context).load(source).ignoreBy(100)
                            .setCompressListener(new OnNewCompressListener() {

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                })
                .setMaxSelectNum(1) // 最大选择数
                .setMinSelectNum(1) // 最小选择数
                .setImageSpanCount(4) // 每行显示个数

                .forResult(3);
    }

    /**
     * Updates the progress bar as the page loads and captures the file-chooser callbacks that
     * handleResult and the cancel paths later resolve.
     */
    public class MyWebChromeClient1 extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            XLog.d(TAG + " onProgressChanged: " + newProgress + "%");
            if (mWebView != null && mWebView.getProgressBar() != null) {
                mWebView.getProgressBar().setProgress(newProgress);
                // The bar is hidden only at exactly 100 and is not shown again here, so it stays
                // hidden after the first full load.
                if (newProgress == 100) {
                    mWebView.getProgressBar().setVisibility(android.view.View.GONE);
                    XLog.i(TAG + " 页面加载完成 100%");
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            XLog.i(TAG + " onShowFileChooser 触发文件选择");
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mFilePathCallback = filePathCallback;

            showPicSelectorWindow(1);

            return true;
        }

        /**
         * These overloads only store the single-Uri callback; they open no selector themselves.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the given file path and, when found,
     * builds a content URI by appending its _ID to the external images base URI.
     */
    public static Uri getImageContentUri(Context context, String imageFile) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{imageFile}, null);
        //通过文件路径获取到该图片的id
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (TextUtils.isEmpty(imageFile)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imageFile);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * 处理选择结果，使用最终路径（裁剪/压缩）回调给网页，
     * 当isSrc=true时回调后删除原图文件。
     */
    private void handleResult(List<LocalMedia> result, boolean isSrc) {
        // Chooses the best path for each selected item, gets a content URI for it and answers the
        // pending page callback; an empty or null list resolves the callbacks with null or an
        // empty array.
        if (result != null && !result.isEmpty()) {
            for (LocalMedia media : result) {
                // 优先使用最终路径（裁剪/压缩）
                String path;
                // A cropped image is used only when it was not also compressed; for example, an
                // item that is both cropped and compressed falls to the next branch and uses the
                // compressed path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过的图
                    path = media.getCutPath();
                } else if (media.isCompressed()) {
                    // 压缩过的图
                    path = media.getCompressPath();
                } else {
                    // 原图地址
                    path = media.getPath();
                }


                Uri uri = null;
                try {
                    // The first attempt inserts the image into the MediaStore and uses the
                    // returned address; a null result or a missing file leads to the path lookup
                    // and finally to parsing the original path.
                    String testPath = MediaStore.Images.Media.insertImage(getContentResolver(), path, media.getFileName(), null);
                    XLog.i(" Uri testPath  : " + testPath);
                    if (testPath != null) {
                        uri = Uri.parse(testPath);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (uri == null) {
                    uri = getImageContentUri(getApplicationContext(), path);
                }
                if (uri == null) {
                    uri = Uri.parse(media.getPath());
                }
                // 回调给网页
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                } else if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                    mFilePathCallback = null;
                }
                // 日志
                logPrint(media, path);
                // 删除原图文件
                if (isSrc) {
                    // Only camera captures (isSrc true) delete the real path after the callback,
                    // leaving the copy registered in the MediaStore.
                    FileUtils.deleteFile(media.getRealPath());
                }
            }
        } else {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;

            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
            mFilePathCallback = null;
        }
    }

    /**
     * Logging only; any exception, such as a missing compressed file, is caught so it cannot
     * interrupt result handling.
     */
    private void logPrint(LocalMedia media, String path) {
        try {
            XLog.i(TAG + " 原图地址::" + media.getPath());
            if (media.isCut()) {
                XLog.i(TAG + " 裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                XLog.i(TAG + " 压缩地址::" + media.getCompressPath());
                // Size is integer kilobytes, so for example a 153,600-byte file logs 150k.
                XLog.i(TAG + " 压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            if (media.isOriginal()) {
                XLog.i(TAG + " 是否开启原图功能::" + true);
                XLog.i(TAG + " 开启原图功能后地址::" + media.getOriginalPath());
            }
            XLog.i(TAG + " handleResult()-path: " + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result means the popup flow has ended, so the guard is cleared first.
        customPopWindow = null;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:// 调用系统相机
                case 3:// 调用系统相册
                    // Camera (2) and gallery (3) both return a selector list; passing requestCode
                    // == 2 makes only camera originals deletable.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    handleResult(selectList, requestCode == 2);
                    break;
                default:
                    // Any other successful request code has no result for the page, so the pending
                    // callbacks are still resolved with empty values.
                    try {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(new Uri[]{});
                        }
                        mFilePathCallback = null;
                    } catch (Exception e) {
                        e.getMessage();

                    }
                    break;
            }
        } else {
            // Cancelled or failed results resolve the callbacks with empty values, so the page's
            // file input finishes instead of hanging.
            try {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{});
                }
                mFilePathCallback = null;
            } catch (Exception e) {
                e.getMessage();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 2 matches the microphone request made in startRecord, so granting permission
        // resumes that recording request.
        if (requestCode == 2) {
            startRecord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released without calling stop, since stop can throw when recording never started;
        // resetting the flag lets a later instance start cleanly.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
            customPopWindow = null;
        }
        mWebView.onDestroy();
    }

    /**
     * Runs the web view cleanup before every finish, whether it comes from the bridge's goBack or
     * elsewhere.
     */
    @Override
    public void finish() {
        onWebviewInit();
        super.finish();
    }

    /**
     * Deletes the "WebView.db" database, destroys the web view and tries to delete the cache
     * directory; failures are only printed so finishing always continues.
     */
    private void onWebviewInit() {
        try {
            this.deleteDatabase("WebView.db");
            mWebView.onDestroy();
            getCacheDir().delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty address; otherwise wraps it with the title and delegates to
     * the parameter overload.
     */
    public static void toThere(Activity act, String webUrl, String title) {
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        toThere(act, new WebParams(webUrl, title));
    }
    public static void toThere(Activity act, WebParams webParams) {
        if (webParams == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(act, WebActivity.class);
        // The parameters travel as the "_model" extra on the intent that starts a new WebActivity.
        intent.putExtra("_model", webParams);
        act.startActivity(intent);

    }

    /**
     * 跳转到智能客服
     */
    public static void toCustomerService(Activity act, String url) {
        WebParams tempWebParams = new WebParams();
        tempWebParams.setTitle(I18nUtils.getString(R.string.zhi_neng_ke_fu));
        tempWebParams.setHideTitleBar(false);

        // Formatted as yyyy-MM-dd HH:mm:ss, and the same string is used in both the query and the
        // signature, so they must stay identical.
        String timestamp = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        String mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
        if (TextUtils.isEmpty(mchntCd)) {
            mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
        }
        StringBuilder url1 = new StringBuilder(url);
        // For example an address already holding "?a=1" gets "&deptTag=saas-zzb…", while one
        // without a query gets "?deptTag=saas-zzb…".
        if (url.contains("?")) {
            url1.append("&");
        } else {
            url1.append("?");
        }
        url1.append("deptTag=");
        url1.append("saas-zzb");
        url1.append("&loginId=" + LoginCtrl.getInstance().getUserModel().getCashierId());
        url1.append("&mchntCd=" + mchntCd);
        url1.append("&timestamp=" + timestamp);
        // The signature is the MD5 of mchntCd, then timestamp, then a fixed constant, encoded as
        // UTF-8 and uppercased; the order of concatenation must match what the server checks.
        url1.append("&signature=" + MD5Utils.MD5Encode((mchntCd + timestamp + "SIGNATURE_SALT_PLACEHOLDER"), "UTF-8").toUpperCase());
        tempWebParams.setUrl(url1.toString());
        toThere(act, tempWebParams);

    }
}
