/*
 * Keeps a configuration snapshot in MMKV under one cache key and feeds it into NewConfigManager.
 * initData restores the cached JSON and then starts syncData. syncData runs on an IO coroutine: it
 * restores the cache again and awaits the cashier config. Except on pad projects, it also awaits
 * the basic config. Both requests go through wrappers that turn callbacks into suspend calls. The
 * returned entities are flattened into one JSON object by reflection. saveData passes that object
 * to NewConfigManager, writes the resulting default config back to the cache and hands it to the
 * optional callback.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.config.NewConfigManager
import com.talvatia.pay.saas.config.model.SpBasicConfig
import com.talvatia.pay.saas.config.netmodel.NetConfigModel
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.utils.MmkvUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object AppSettingManager {

    /**
     * MMKV key for the serialized default config; initData and syncData read it, and only saveData
     * writes it.
     */
    private const val CACHE_CONFIG = "cache_config"

    fun initData() {
        // An empty default means nothing has been cached yet, so the restore step is skipped.
        val json = MmkvUtil.get(AppSettingManager.CACHE_CONFIG, "")
        XLog.i("  AppSettingManager initData  start    配置： $json")
        if (!TextUtils.isEmpty(json)) {
            val jb = JSONObject(json)
            NewConfigManager.setData("", jb)
        }
        // syncData launches a coroutine, so initData returns before any server config arrives.
        AppSettingManager.syncData(null)
    }

    /**
     * 将实体转换为 JSONObject
     *
     * @param entity 要转换的实体
     * @return 转换后的 JSONObject，包含实体及其父类的字段信息
     */
    internal fun convertEntityToJson(entity: Any): JSONObject {
        val fieldValues = JSONObject()
        // Walks from the runtime class up the superclass chain and stops before Any, so inherited
        // fields are included.
        var clazz: Class<*>? = entity.javaClass

        while (clazz != null && clazz != Any::class.java) {
            for (field in clazz.declaredFields) {
                // Skips compiler-generated and static fields, so only per-instance state is
                // copied.
                if (field.isSynthetic || java.lang.reflect.Modifier.isStatic(field.modifiers)) continue

                // This is needed to read private fields; fields whose value is null are left out
                // rather than stored as JSON null.
                field.isAccessible = true
                field.get(entity)?.let {
                    fieldValues.put(field.name, it)
                }
            }
            clazz = clazz.superclass // 获取父类
        }

        return fieldValues
    }

    suspend fun loadCasiherConfig(): NetConfigModel? {
        // Turns the callback API into a suspend call; a failed request or a missing obj resumes
        // with null, so syncData can continue with partial data.
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().loadSystemConfig(null, object : OnDataListener<NetConfigModel> {
                override fun callBack(status: HttpStatus<NetConfigModel>) {
                    if (status.success && status.obj != null) {
                        continuation.resume(status.obj) // 返回结果
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    suspend fun loadSpConfig(): SpBasicConfig? {
        // Uses the same bridging as loadCasiherConfig, for the config that carries termInfo and
        // shopInfo.
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().loadBasicConfig { it: HttpStatus<SpBasicConfig> ->
                if (it.success && it.obj != null) {
                    continuation.resume(it.obj) // 返回结果
                } else {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * 同步配置：先恢复本地缓存，再拉取服务端配置并保存
     */
    fun syncData(callback: ((JSONObject) -> Unit)? = null) {
        // The scope is not kept anywhere, so the launched job cannot be cancelled from here, and
        // repeated calls run independently.
        CoroutineScope(Dispatchers.IO).launch {
            val json = MmkvUtil.get(AppSettingManager.CACHE_CONFIG, "")
            if (!TextUtils.isEmpty(json)) {
                try {
                    val jb = JSONObject(json)
                    NewConfigManager.setData("", jb)
                } catch (e: Exception) {
                    XLog.e("恢复本地配置缓存异常：${e.message}", e)
                }
            }
            // Only keys whose source loaded get added; for example, on a pad build whose cashier
            // request fails, dataCache stays empty and saveData still runs.
            val dataCache = JSONObject()
            val cashierConfig = loadCasiherConfig()
            if (cashierConfig != null) {
                dataCache.put("cashierDis", convertEntityToJson(cashierConfig.cashierDis))
            }
            // Pad builds skip the terminal and shop request entirely.
            if (!LMAppConfig.isPadProject()) {
                val spConfig = loadSpConfig()
                if (spConfig != null) {
                    if (spConfig.termInfo != null) {
                        dataCache.put("termInfo", convertEntityToJson(spConfig.termInfo!!))
                    }
                    if (spConfig.shopInfo != null) {
                        dataCache.put("shopInfo", convertEntityToJson(spConfig.shopInfo!!))
                    }
                }
            }
            val data = saveData(dataCache)
            if (callback != null) {
                // The callback runs on the IO dispatcher, not on the main thread.
                callback.invoke(data)
            }
        }
    }


    /**
     * 保存并返回
     *
     * @param severJSONObject 要保存的 JSON 对象
     * @return 保存的配置数据，类型为 JSONObject
     */
    fun saveData(severJSONObject: JSONObject): JSONObject {
        // NewConfigManager receives the server object before the try, so only reading and
        // persisting the default config are guarded.
        NewConfigManager.setData("", severJSONObject)
        return try {
            val jb = NewConfigManager.getDefaultConfig()
            // The cache stores the full default config, not just the server fields, and this is
            // what the next initData restores.
            MmkvUtil.put(AppSettingManager.CACHE_CONFIG, jb.toString())
            XLog.i("  保存配置 ：${jb}")
            jb
        }catch (e : Exception){
            XLog.e("  保存配置异常 ：${e.message}", e)
            // On failure, callers get an empty object instead of an exception.
            JSONObject()
        }
    }



}
