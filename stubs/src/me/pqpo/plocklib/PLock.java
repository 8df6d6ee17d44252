// Stand-in for PLock (not served): a lock over a lock file. Threads of this process queue on a
// ReentrantLock; the holder also takes an exclusive FileLock on the file so other processes using
// the same file wait too. If the file cannot be opened, it stays an in-process lock.
package me.pqpo.plocklib;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.ReentrantLock;

public class PLock {
    private static volatile PLock sDefault;

    private final String mLockFile;
    private final ReentrantLock mLock = new ReentrantLock();
    private RandomAccessFile mFile;
    private FileLock mFileLock;

    public PLock(String lockFile) {
        mLockFile = lockFile;
    }

    public static void setDefault(PLock lock) {
        sDefault = lock;
    }

    public static PLock getDefault() {
        return sDefault;
    }

    public void lock() {
        mLock.lock();
        if (mLock.getHoldCount() == 1) {
            try {
                if (mFile == null) {
                    mFile = new RandomAccessFile(new File(mLockFile), "rw");
                }
                FileChannel channel = mFile.getChannel();
                mFileLock = channel.lock();
            } catch (IOException | RuntimeException e) {
                mFileLock = null;
            }
        }
    }

    public void unlock() {
        if (!mLock.isHeldByCurrentThread()) {
            return;
        }
        if (mLock.getHoldCount() == 1 && mFileLock != null) {
            try {
                mFileLock.release();
            } catch (IOException ignored) {
                // the lock goes with the channel anyway
            }
            mFileLock = null;
        }
        mLock.unlock();
    }

    @Override
    public String toString() {
        return "PLock{" + mLockFile + "}";
    }
}
