/*
 * Connects a camera run by a remote service to one local preview callback through a shared memory
 * file: byte 0 is a status flag and the bytes after it hold one frame. register asks the service
 * to open the camera and maps the returned descriptor with one extra byte. It sets the status to
 * idle, sizes the callback's buffer and starts a worker thread that polls every 20 ms. Each poll,
 * inside an optional file lock, claims a frame whose status reads written, copies it, resets to
 * idle and hands it to the callback. unregister undoes these steps, and both methods serialize on
 * the class monitor.
 */
package com.alipay.zoloz.smile2pay.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.MemoryFile;
import android.os.RemoteException;
import android.system.OsConstants;

import com.alipay.zoloz.smile2pay.ISmile2PayService;
import com.alipay.zoloz.smile2pay.logger.Log;
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.pqpo.plocklib.PLock;

public class ZolozCamera {

    private static final String TAG = "Camera";

/* don't change below value */

    public static final int STATUS_INVALID	   	= -1;
    /**
     * Written with OutputStream.write, so only the low byte is stored; status() maps any other
     * value, including -1 from a failed or empty read, to STATUS_INVALID.
     */
    public static final int STATUS_IDLE 		= 0;
    public static final int STATUS_WRITTEN 		= 1;
    public static final int STATUS_WRITING 		= 2;
    public static final int STATUS_READING 		= 3;

    /**
     * Passed together to MemoryFileHelper.openMemoryFile so the mapping can be both read and
     * written.
     */
    private static final int PROT_READ              = OsConstants.PROT_READ;
    private static final int PROT_WRITE             = OsConstants.PROT_WRITE;

    /**
     * Inter-process lock guarding access to the shared memory file.
     */
    private PLock                   mPLockMem           = null;

    private static ZolozCamera      sInstance           = new ZolozCamera();

    /**
     * Set only while a registration is active; cleared on failed setup and on unregister.
     */
    private ISmile2PayService       mSmile2PayService;

    /**
     * Non-null means a registration is active, so a second register is rejected with error -1
     * until unregister clears it.
     */
    private CameraPreviewCallback   mPreviewCallback;

    /**
     * Sized frame length plus one: the status byte, then the frame.
     */
    private MemoryFile              mMemoryFile;

    private Context                 mContext            = null;

    private HandlerThread           mWorkerThread;
    private Handler                 mWorkerThreadHandler;
    /**
     * A single reused instance, so removeCallbacks in unregister can find the pending post.
     */
    private PreviewRunnable         mPreviewRunnable = new PreviewRunnable();

    public static synchronized ZolozCamera getInstance() {
        return sInstance;
    }


    private ZolozCamera() {
    }


    /**
     * Stores the context and, if external storage may be written, sets up the
     * inter-process lock file.
     *
     * @param context context used for the permission check
     */
    public void initZolozCamera(Context context) {
        mContext = context;

        if (context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            File lockFileDir = Environment.getExternalStorageDirectory();
            String lockFile = lockFileDir.getAbsolutePath() + File.separator + ".plock-smile";
            mPLockMem = new PLock(lockFile);
            PLock.setDefault(mPLockMem);
            Log.d(TAG, getClass().getSimpleName() + ".initZolozCamera() : mPLockMem=" + mPLockMem + ",lockFile = " + lockFile);
        }
    }

    /**
     * Error codes: -1 when already registered, -2 for a null service or any exception during
     * setup, or the nonzero code returned by initCamera2. A null callback returns without any
     * report.
     */
    public void register(int cameraId, Map<String, Object> properties, ISmile2PayService smile2PayService, CameraPreviewCallback previewCallback) {
        Log.d(TAG, getClass().getSimpleName() + ".register() : smile2PayService=" + smile2PayService + ", previewCallback=" + previewCallback);

        if(null == previewCallback) {
            return;
        }

        // Shares the class monitor with unregister, so setup and teardown never interleave.
        synchronized (ZolozCamera.class) {
            if (null != mPreviewCallback) {
                previewCallback.error(-1, "null != mPreviewCallback", null);
                return;
            }


            if (null == smile2PayService) {
                previewCallback.error(-2, "null == smile2PayService", null);
                return;
            }

            mSmile2PayService = smile2PayService;
            mPreviewCallback = previewCallback;

            try {
                final CameraParams cameraParams = new CameraParams();
                // The service calls this later; it reads mPreviewCallback at call time, so errors
                // that arrive after unregister are dropped.
                int code = smile2PayService.initCamera2(cameraId, properties, cameraParams, new ICameraCallback.Stub() {
                    @Override
                    public void onCameraError(int code, String stack, Bundle result) throws RemoteException {
                        if(null != mPreviewCallback) {
                            Map<String,Object> resultMap = null;
                            if(null != result) {
                                // Sets the class loader so Parcelable values in the bundle can be
                                // unmarshalled; null values are skipped when copying into the map.
                                result.setClassLoader(Smile2PayResponse.class.getClassLoader());
                                resultMap = new HashMap<>(result.size());
                                Set<String> keySet = result.keySet();
                                if(!keySet.isEmpty()) {
                                    for(String key : keySet) {
                                        Object obj = result.get(key);
                                        if(null == obj) {
                                            continue;
                                        }
                                        resultMap.put(key, obj);
                                    }
                                }
                            }
                            mPreviewCallback.error(code, stack, resultMap);
                        }
                    }
                });

                Log.d(TAG, "cameraParams=" + cameraParams + ", code=" + code);
                if (0 != code) {
                    // Fields are cleared before the error is reported, so the callback can call
                    // register again from inside error().
                    mPreviewCallback = null;
                    mSmile2PayService = null;
                    previewCallback.error(code, "initCamera failed", null);
                    return;
                } else {
                    // Example: 640x480 NV21 gives 640*480*3/2 = 460800, so the mapping is 460801
                    // bytes. An unknown format gives -1, and at the latest new byte[-1] throws and
                    // lands in the catch below.
                    int length = length(cameraParams.getWidth(), cameraParams.getHeight(), cameraParams.getFrameFormat());
                    Log.d(TAG, "length=" + length);

                    // one leading status byte followed by the frame data
                    mMemoryFile = MemoryFileHelper.openMemoryFile(cameraParams.getParcelFileDescriptor(), length + 1, PROT_WRITE | PROT_READ);
                    try {
                        // Keeps the kernel from reclaiming the shared pages while frames are
                        // exchanged; failure only logs.
                        mMemoryFile.allowPurging(false);
                    } catch (Throwable e) {
                        Log.w(TAG, e);
                    }
                    // Starts in the idle state so no frame is read until the status changes to
                    // written.
                    writeMemFileStatus(STATUS_IDLE);

                    // Holds the frame without the status byte; the poller copies into it and
                    // passes it to previewFrame.
                    previewCallback.mByteBuffer = new byte[length];
                    previewCallback.cameraInit(cameraParams, null);
                }

            } catch (Throwable e) {
                Log.w(TAG, e);
                if (null != mMemoryFile) {
                    mMemoryFile.close();
                    mMemoryFile = null;
                }
                // The camera may already be open when setup fails after initCamera2, and unregister
                // can no longer release it once the fields are cleared.
                try {
                    mSmile2PayService.releaseCamera(-1, null);
                } catch (Throwable t) {
                    Log.w(TAG, t);
                }
                mPreviewCallback = null;
                mSmile2PayService = null;
                previewCallback.error(-2, android.util.Log.getStackTraceString(e), null);
                return;
            }

            // The thread and handler are created only once per register cycle; unregister clears
            // both so they are rebuilt next time. The runnable is posted only after a successful
            // setup.
            if(null == mWorkerThread) {
                // Daemon so it cannot keep the process alive; maximum priority to keep polling
                // latency low.
                mWorkerThread = new HandlerThread("zoloz_ashmem_camera");
                mWorkerThread.setDaemon(true);
                mWorkerThread.setPriority(Thread.MAX_PRIORITY);
                mWorkerThread.start();

                mWorkerThreadHandler = new Handler(mWorkerThread.getLooper());
            }

            // The first poll runs at once; later polls are re-posted by the runnable itself.
            mWorkerThreadHandler.post(mPreviewRunnable);
        }
    }


    /**
     * Bytes per frame, or -1 for an unsupported format. Example: 320x240 RGB888 is 320*240*3 =
     * 230400.
     */
    private static int length(int width, int height, int frameFormat) {
        int size;
        switch (frameFormat) {
            // NV21
            case 0:
                // 12 bits per pixel: a full luma plane plus a half-size chroma plane.
                size = width * height * 3 / 2;
                break;

            // RGB8888
            case 3:
                size = width * height * 4;
                break;

            // RGB888
            case 4:
                size = width * height * 3;
                break;

            default:
                size = -1;
                break;
        }
        return size;
    }

    /**
     * Tears down whatever callback is currently registered; does nothing if none is.
     */
    public void unregister() {
        Log.d(TAG, getClass().getSimpleName() + ".unregister()");
        if (null != mPreviewCallback) {
            unregister(mPreviewCallback);
        }
    }

    /**
     * Only the callback that registered can tear down; any other callback is ignored without a
     * report.
     */
    public void unregister(CameraPreviewCallback previewCallback) {

        Log.d(TAG, getClass().getSimpleName() + ".unregister() : previewCallback=" + previewCallback);

        if (null == previewCallback) {
            return;
        }

        synchronized (ZolozCamera.class) {
            if(null == mPreviewCallback) {
                Log.w(TAG, "IllegalState : null == mPreviewCallback, already unregister before ???");
                return;
            }

            if (previewCallback != mPreviewCallback) {
                return;
            }

            try {
                if(null != mSmile2PayService) {
                    // A release failure is only logged; the finally block below still tears
                    // everything down.
                    Log.d(TAG, "Smile2PayService2.releaseCamera(-1, null) : code=" + mSmile2PayService.releaseCamera(-1, null));
                }
            } catch (Throwable e) {
                Log.w(TAG, e);
            } finally {
                if(null != mWorkerThreadHandler) {
                    // Drops the pending poll first, and nulling the handler stops a running poll
                    // from re-posting itself.
                    mWorkerThreadHandler.removeCallbacks(mPreviewRunnable);
                    mWorkerThreadHandler = null;
                }

                if(null != mWorkerThread) {
                    mWorkerThread.quitSafely();
                    Log.d(TAG, "mWorkerThread.quitSafely()");
                    try {
                        // Waits for the thread to exit so a poll cannot still be reading
                        // mMemoryFile when it is closed below.
                        mWorkerThread.join();
                    } catch (InterruptedException e) {
                        Log.w(TAG, e);
                    }
                    mWorkerThread = null;
                }

                if(null != mMemoryFile) {
                    mMemoryFile.close();
                    mMemoryFile = null;
                }

                if(null != mPreviewCallback) {
                    // The buffer is dropped before cameraRelease, and the field is cleared last so
                    // register can run again.
                    mPreviewCallback.mByteBuffer = null;
                    mPreviewCallback.cameraRelease(null);
                    mPreviewCallback = null;
                }

                mSmile2PayService = null;
            }
        }
    }

    /**
     * Each new MemoryFile output stream writes from offset 0, so this always overwrites the status
     * byte. Returns false when no file is mapped or the write throws.
     */
    public boolean writeMemFileStatus(int status) {
        if(null == mMemoryFile) {
            return false;
        }

        OutputStream writeFileOs = null;
        try {
            writeFileOs = mMemoryFile.getOutputStream();
            writeFileOs.write(status);
            writeFileOs.flush();

            return true;
        } catch (Throwable e) {
            Log.w(TAG, e);
        } finally {
            if (null != writeFileOs) {
                try {
                    writeFileOs.close();
                } catch (Throwable e) {
                    Log.w(TAG, e);
                }
            }
        }
        return false;
    }


    /**
     * Readable names for log lines; any unknown value maps to STATUS_INVALID.
     */
    public static String status(int status) {
        switch (status) {
            case ZolozCamera.STATUS_IDLE:
                return "STATUS_IDLE";
            case ZolozCamera.STATUS_WRITTEN:
                return "STATUS_WRITTEN";
            case ZolozCamera.STATUS_WRITING:
                return "STATUS_WRITING";
            case ZolozCamera.STATUS_READING:
                return "STATUS_READING";
            default:
                return "STATUS_INVALID";
        }
    }


    class PreviewRunnable implements Runnable {

        /**
         * A 20 ms delay allows at most about 50 polls per second.
         */
        static final int DELAY_MILLIS = 20;

        @Override
        public void run() {
            if(null != mMemoryFile) {
                if(null != mPLockMem) {
                    // The lock covers the whole check, claim, copy and reset cycle, so any process
                    // using the same lock file cannot change the status in the middle.
                    mPLockMem.lock();
                }

                int status = -1;
                InputStream readFileIs = null;
                try {
                    readFileIs = mMemoryFile.getInputStream();
                    // A fresh input stream starts at offset 0, so this reads only the status byte;
                    // on failure status stays -1 and the frame is skipped.
                    status = readFileIs.read(); /* read status */

                } catch (Throwable e) {
                    Log.w(TAG, e);
                } finally {
                    if (null != readFileIs) {
                        try {
                            readFileIs.close();
                        } catch (Throwable e) {
                            Log.w(TAG, e);
                        }
                    }
                }

                // Idle, writing, reading or -1 all skip this cycle and wait for the next poll.
                if(STATUS_WRITTEN == status) {
                    boolean callback = true;
                    int count = 0;

                    // Claims the frame, then re-reads the byte below to confirm the claim still
                    // holds before copying.
                    writeMemFileStatus(STATUS_READING);

                    try {
                        readFileIs = mMemoryFile.getInputStream();
                        status = readFileIs.read();

                        if(null == mPreviewCallback) {
                            Log.w(TAG, "IllegalState: null == mPreviewCallback");

                        } else if(STATUS_READING == status) {
                            // The stream is now past the status byte, so this copies bytes 1 to
                            // length into the callback buffer.
                            count = readFileIs.read(mPreviewCallback.mByteBuffer, 0, mPreviewCallback.mByteBuffer.length);
                            callback = true;

                        } else {
                            Log.i(TAG, "read: status == " + status(status) + ", callback=" + false + ", count=" + count);
                            // The status changed after the claim, so it is left as found and no
                            // idle reset or callback happens.
                            callback = false;
                        }

                    } catch (Throwable e) {
                        Log.w(TAG, e);

                    } finally {
                        if (null != readFileIs) {
                            try {
                                readFileIs.close();
                            } catch (Throwable e) {
                                Log.w(TAG, e);
                            }
                        }
                    }

                    // callback also stays true when the read threw or no callback is set: the
                    // status is reset to idle, and a present callback gets error -4 with count 0.
                    if (callback) {
                        writeMemFileStatus(STATUS_IDLE);

                        if (null != mPreviewCallback) {
                            // Any positive count is delivered, even a short read.
                            if(count > 0) {
                                mPreviewCallback.previewFrame(mPreviewCallback.mByteBuffer);
                            } else {
                                mPreviewCallback.error(-4, "read camera data count = " + count, null);
                            }
                        }
                    }
                }

                if(null != mPLockMem) {
                    mPLockMem.unlock();
                }
            }

            // Re-posts while registered; unregister nulls the handler, which ends the loop.
            if(null != mWorkerThreadHandler) {
                mWorkerThreadHandler.postDelayed(this, DELAY_MILLIS);
            }
        }
    }
}
