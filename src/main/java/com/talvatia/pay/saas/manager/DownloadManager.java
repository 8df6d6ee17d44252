/*
 * Singleton that queues file downloads through the FileDownloader library and reports their start,
 * progress and outcome to one OnDownloadListener. init must run first: it sets up FileDownloader
 * and builds the queue set that addDownload feeds, and before that addDownload returns without
 * queueing anything. Each download is tracked in downloadList under its id, and that id is also
 * set as the task tag. The shared downloadListener uses task.getTag() to look the bean up again,
 * and it removes the bean once the task completes, pauses or fails. addDownloadBean builds a bean
 * from a url, an id and a directory, deletes any file already at its save path and passes it to
 * addDownload.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.util.Log;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnDownloadListener;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.LinkedHashMap;

public class DownloadManager {

    private static DownloadManager instance;

    /**
     * Lazy creation is guarded by the class lock, so concurrent first calls share one instance.
     */
    public synchronized static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private static final String TAG = "DownloadManager";

    private OnDownloadListener onDownloadListener;

    /**
     * Holds the beans of downloads still in flight, keyed by download id. An id can only be queued
     * again after the completed, paused or error callback has removed its entry.
     */
    private LinkedHashMap<String, DownloadBean> downloadList = new LinkedHashMap<>();

    public void init(Context context) {

        FileDownloader.setup(context);

        // start and addDownload both rely on queueSet, so init must run before either; start
        // dereferences it without a null check.
        queueSet = new FileDownloadQueueSet(downloadListener);
        // Sets no automatic retries and no forced re-download, and limits progress callbacks to
        // roughly one every 600 ms.
        queueSet.setAutoRetryTimes(0);
        queueSet.setForceReDownload(false);
        queueSet.setCallbackProgressMinInterval(600);
    }

    /**
     * 开始
     */
    public void start() {
        queueSet.start();
    }

    /**
     * 停止
     */
    public void stop() {
        // Pauses every task in the FileDownloader instance; for tasks from this queue the paused
        // callback also drops their beans from downloadList.
        FileDownloader.getImpl().pauseAll();
    }


    public void clear() {
        // Clears the library's stored task data only; downloadList is left as it is.
        FileDownloader.getImpl().clearAllTaskData();
    }


    /**
     * 添加一个下载任务
     *
     * @param downloadBean
     */
    public void addDownload(DownloadBean downloadBean) {

        // A repeated id is ignored while its earlier task is still tracked, and calls made before
        // init are dropped.
        if (downloadList.containsKey(downloadBean.downloadId) || queueSet == null) {
            return;
        }

        downloadList.put(downloadBean.downloadId, downloadBean);

        // The download id doubles as the task tag, which every listener callback uses to find this
        // bean again.
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(downloadBean.url)
                .setPath(downloadBean.getSavePath())
                .setTag(downloadBean.downloadId);

        if (downloadTask == null) {
            return;
        }

        // Each call hands this one task to the queue set for serial running and starts it at once.
        queueSet.downloadSequentially(downloadTask);
        queueSet.start();
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * Rejects a null or empty url or dir with a log line; the id becomes both the download id and
     * the file name, so dir "/data/dl" and id "42" save to "/data/dl/42".
     */
    public void addDownloadBean(String url,String id, String dir){
        if (url == null || url.length()<1 || dir == null || dir.length()<1) {
            Log.d(TAG,"下载的信息为空");
            return;
        }
        DownloadBean bean = new DownloadBean();
        bean.setDownloadId(id);
        bean.setUrl(url);
        bean.setFileName(id);
        bean.setDirPath(dir);

        // Any file left at the target path is deleted first, so the download writes a fresh file.
        FileUtils.deleteFile(bean.getSavePath());
        addDownload(bean);
    }



    /**
     * One download: its id, used as the map key and the task tag, the source url, and the target
     * directory and file name.
     */
    public static class DownloadBean {

        private String downloadId;
        private String url;
        private String dirPath;
        private String fileName;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDirPath(String dirPath) {
            this.dirPath = dirPath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * The default id is the current time in milliseconds as a string, so two beans made in the
         * same millisecond get the same id.
         */
        public DownloadBean() {
            this.downloadId = System.currentTimeMillis() + "";
        }

        /**
         * @param downloadId 下载项目id，多个开启下载的列表，建议传入
         * @param url
         * @param dirPath
         */
        public DownloadBean(String downloadId, String url, String dirPath) {
            this.downloadId = System.currentTimeMillis() + "";
            this.downloadId = downloadId;
            this.url = url;
            this.dirPath = dirPath;
        }

        /**
         * @param downloadId 下载项目id，多个开启下载的列表，建议传入
         * @param url
         * @param dirPath
         */
        public DownloadBean(String downloadId, String url, String dirPath, String fileName) {
            this.downloadId = System.currentTimeMillis() + "";
            this.downloadId = downloadId;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;

        }

        public String getDownloadId() {
            return downloadId;
        }

        public void setDownloadId(String downloadId) {
            this.downloadId = downloadId;
        }

        public String getUrl() {
            return url;
        }

        public String getDirPath() {
            return dirPath;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * When no file name was set, one is taken from the url through FileUtils and stored, so
         * later calls return the same path; dirPath "/data/dl" with fileName "a.apk" gives
         * "/data/dl/a.apk".
         */
        public String getSavePath() {
            if (fileName == null) {
                fileName = FileUtils.getFileName(url);
            }
            return dirPath + File.separator + fileName;
        }

    }

    private FileDownloadQueueSet queueSet;

    /**
     * One listener serves every task in the queue set; it maps each callback back to its bean
     * through the task tag and forwards it only when onDownloadListener is set.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadStart(downloadList.get(task.getTag()));
            }

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (onDownloadListener != null) {
                // The listener receives totalBytes before soFarBytes, in the reverse of this
                // callback's order.
                onDownloadListener.onDownloadProgress(downloadList.get(task.getTag()), totalBytes, soFarBytes);
            }
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadEnd(downloadList.get(task.getTag()), true, I18nUtils.getString(R.string.success));
            }
            Log.d(TAG, task.getTag()+ " " + task.getUrl() + " 下载成功 ");
            // Removal comes after notifying, so the listener still gets the bean and the id is
            // then free for a later addDownload.
            downloadList.remove(task.getTag());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // A paused task is forgotten without telling the listener.
            downloadList.remove(task.getTag());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

            if (onDownloadListener != null) {
                // Reports the end with the success flag false before the bean is dropped.
                onDownloadListener.onDownloadEnd(downloadList.get(task.getTag()), false, I18nUtils.getString(R.string.success));
            }
            Log.d(TAG,task.getUrl() + " 下载失败:" + e.getMessage());

            downloadList.remove(task.getTag());
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };


}
