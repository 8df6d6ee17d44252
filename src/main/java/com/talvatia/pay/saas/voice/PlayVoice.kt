/*
 * Speaks text by streaming an online TTS audio URL through a MediaPlayer, and switches to a second
 * TTS URL when the first fails. playOnlineVoice queues work on a single-thread executor.
 * playInnerOnlineMedia first probes the URL with a blocking HTTP request, releases any earlier
 * player, then prepares a new player asynchronously and starts it once it is prepared.
 * mOnlineMediaPlayer is the only state shared between calls, so each new playback replaces the
 * previous one. The caller learns the final outcome through IActionListener.
 */
package com.talvatia.pay.saas.voice

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object PlayVoice {

    /**
     * Receives the outcome of a playback; onError's message may be null when it comes from an
     * exception without a message.
     */
    interface IActionListener {
        fun onSuccess()
        fun onError(msg: String?)
    }

    private const val TAG = "PlayVoice"
    private var mOnlineMediaPlayer: MediaPlayer? = null

    /**
     * One worker thread, so URL probes and player setup run one at a time, off the caller's thread
     * and in submission order.
     */
    private val service by lazy {
        Executors.newSingleThreadExecutor()
    }

    fun playOnlineVoice(content: String, iActionListener: IActionListener) {
        service.execute {
            val meituanVoice = LMAppConfig.getMeituanVoice(content)
            playInnerOnlineMedia(meituanVoice, object : IActionListener {
                override fun onSuccess() {
                    iActionListener.onSuccess()
                }

                override fun onError(msg: String?) {
                    XLog.i(" 美团语音播报 播放错误  $msg ")

                    // 美团语音失败时改用搜狗语音
                    service.execute {
                        val soGouTtsUrl = LMAppConfig.getSoGouTtsUrl(content)
                        playInnerOnlineMedia(soGouTtsUrl, object : IActionListener {
                            override fun onSuccess() {
                                iActionListener.onSuccess()
                            }

                            override fun onError(msg: String?) {
                                iActionListener.onError(msg)
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * 释放MediaPlayer资源
     */
    private fun releaseMp(mediaPlayer: MediaPlayer?) {
        // Stop and release are caught separately so that a failing stop does not prevent release.
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                mediaPlayer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clears the shared reference so stopOnlineMedia will not touch a released player.
            mOnlineMediaPlayer = null
            XLog.i("PlayVoice -----结束执行语音播报")
            try {
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 播放在线音频文件
     *
     * @param url:在线音频地址
     */
    internal fun playInnerOnlineMedia(url: String, iActionListener: IActionListener?) {
        // Any code other than 200, including the 404 default returned when the probe throws,
        // reports an error with url and state and skips playback.
        val state = getUrlConnectionState(url)
        if (state != HttpURLConnection.HTTP_OK) {
            iActionListener?.onError(I18nUtils.getString(R.string.wang_luo_wei_lian_jie_b_yis_state_bers, url, state))
            XLog.e("playOnlineMedia visit url=$url ,return state:$state")
            return
        }
        // Frees the previous player first, so only one stream plays at a time.
        stopOnlineMedia()
        //创建mp
        val player = MediaPlayer()
        try {
            //设置资源路径
            player.setDataSource(url)
            //异步准备
            player.prepareAsync()
            player.setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            mOnlineMediaPlayer = player
            //设置完成事件监听
            player.setOnCompletionListener { mp: MediaPlayer ->
                mp.reset()
                iActionListener?.onSuccess()
            }
            // On an error the player is released and the caller gets what and extra joined as the
            // message text.
            mOnlineMediaPlayer?.setOnErrorListener { mp: MediaPlayer, what: Int, extra: Int ->
                releaseMp(mp)
                iActionListener?.onError("$what   $extra")
                false
            }
            //设置媒体准备好的事件
            mOnlineMediaPlayer?.setOnPreparedListener { mp: MediaPlayer ->
                if (mOnlineMediaPlayer != null) {
                    //开始播放媒体
                    mp.start()
                }
            }
        } catch (e: IOException) {
            // The player may not be stored yet when setDataSource throws, so it is released here
            // directly.
            player.release()
            iActionListener?.onError(e.message)
            XLog.e("playOnlineMedia.start error=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 停止在线音频
     */
    private fun stopOnlineMedia() {
        mOnlineMediaPlayer?.let {
            try {
                // Calls stop only while playing, but always calls release; an
                // IllegalStateException is logged and the reference is still cleared.
                if (mOnlineMediaPlayer?.isPlaying == true) {
                    mOnlineMediaPlayer?.stop()
                }
                mOnlineMediaPlayer!!.release()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stopOnlineMedia error=" + e.message)
            }
            mOnlineMediaPlayer = null
        }
    }

    //响应码，200为正常，其它为异常
    private fun getUrlConnectionState(address: String): Int {
        // Starts at 404, so a malformed URL, a timeout or a failed connection all count as non-OK;
        // responseCode itself can return -1 for an invalid response.
        var state = HttpURLConnection.HTTP_NOT_FOUND
        try {
            val url = URL(address)
            // A URL that is not HTTP makes this cast throw, which the catch turns into the 404
            // default.
            val connection = url.openConnection() as HttpURLConnection
            connection.useCaches = false
            // The connect and read timeouts are both set to 3 seconds.
            connection.connectTimeout = 3 * 1000
            connection.readTimeout = 3 * 1000
            //测试你即将要访问的网页所对应的socket的连接情况
            connection.connect()
            //responseCode 返回与HTTP连接关联响应代码，-1表示失败
            state = connection.responseCode
        } catch (e: Exception) {
            Log.e(TAG, " Media getUrlConnectionState error=" + e.message)
        }
        return state
    }
}
