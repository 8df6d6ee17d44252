/*
 * Stores objects in a SQLite-backed cache under string keys by Java-serializing them to byte
 * arrays, and reads them back by deserializing and casting to the caller's type. saveCache and
 * getCache go through the private toByteArray and toObject, and SqliteProductManager's singleton
 * holds the rows. deleteCache removes a single key, except that removing the permission key also
 * removes its data key. clearAllCache empties the cache table and sets two MMKV values to -1 in
 * the same call.
 */
package com.talvatia.pay.saas.cache

import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.Cache
import com.talvatia.pay.saas.utils.MmkvUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 缓存管理类
 */
object FyStorage {

    const val CAHCE_LOGIN_VX_INFO = "cache_login_vx_info"

    const val SHOP_SYNC_DATA = "cache_shop_data"

    // 收款方式
    const val PAY_TYPE_LIST = "cache_pay_type_list"

    // 商家设置
    const val QUERY_SHOP_PRINT_CONFIG = "cache_shop_print_config"

    const val SP_HOME_PAGE_PAY_RECEIPT = "cache_home_page"

    const val SAVE_SIMPLE_LOGIN_INFO = "save_login_info"
    const val SAVE_AREA_INFO = "save_area_info"
    const val SAVE_SHOW_TABLE = "save_show_table_"
    const val SAVE_STORE_INFO = "save_store_info"
    const val SAVE_STALL_INFO = "save_stall_info"
    const val SP_SHOP_LIST = "cache_shop_list"
    const val SP_MANAGE_PERMISSION = "cache_manage_permission"

    const val SP_MANAGE_PERMISSION_DATA = "cache_manage_permission_data"
    const val SHOP_MECHANIC_LIST = "cache_shop_mechanic_list"
    const val CACHE_USERINFO = "UserInfo"
    /**
     * @param key 缓存键
     * @param body 要缓存的对象
     * @Description: 序列化后保存到数据库缓存
     */
    fun <T> saveCache(key: String, body: T) {
        // Each save goes through saveOrUpdateCacheData, so saving a key that already exists gives
        // it the new bytes instead of adding a second entry.
        val cache = Cache()
        cache.key = key
        cache.data = toByteArray(body)
        SqliteProductManager.getInstance().saveOrUpdateCacheData(cache)
    }

    /**
     * The cast to T is unchecked, so a stored object of another type is only rejected where the
     * caller uses it as T. The method returns null when the row is missing, when its data is null,
     * or when deserialization fails.
     */
    fun <T>getCache(key: String): T? {
        val cache = SqliteProductManager.getInstance().getCacheData(key)
        return if(cache?.data != null){
            toObject(cache.data!!) as T?
        }else{
            null
        }
    }


    fun deleteCache(key: String) {
        val cache = Cache()
        cache.key = key
        SqliteProductManager.getInstance().removeCacheData(cache.key)

        // The recursive call ends after one step, because SP_MANAGE_PERMISSION_DATA does not match
        // this condition again.
        if (key == SP_MANAGE_PERMISSION) {
            deleteCache(SP_MANAGE_PERMISSION_DATA)
        }
    }

    fun clearAllCache() {
        MmkvUtil.put("menu_time", -1)
        MmkvUtil.put("decoration_time", -1)
        SqliteProductManager.getInstance().clearCacheData()
    }
    /**
     * @param T 泛型，要序列化的对象类型
     * @param body 要序列化的对象
     * @return 序列化后的字节数组，失败时为空数组
     * @Description: 序列化
     */
    private fun <T> toByteArray(body: T): ByteArray {
        // Any exception, such as a body that is not Serializable, gives an empty array. saveCache
        // stores that zero-length blob anyway, and getCache later turns it into null because
        // reading an empty stream fails.
        var baos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            oos.writeObject(body)
            oos.flush()
            return baos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (baos != null) {
                baos.close()
            }
            if (oos != null) {
                oos.close()
            }
        }
        return ByteArray(0)
    }
    /**
     * @param bytes 二进制流
     * @return 反序列化得到的对象，失败时为 null
     * @Title: toObject
     * @Description: 反序列化
     */
    private fun toObject(bytes: ByteArray): Any? {
        // A stream that is empty, truncated or names a class that cannot be loaded throws inside
        // the try block, so this method returns null instead of throwing.
        var bais: ByteArrayInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            bais = ByteArrayInputStream(bytes)
            ois = ObjectInputStream(bais)
            return ois!!.readObject()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (bais != null) {
                bais.close()
            }
            if (ois != null) {
                ois.close()
            }
        }
        return null
    }

}
