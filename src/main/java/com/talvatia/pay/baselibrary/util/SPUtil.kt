/*
 * Wraps the default MMKV instance as a key-value store, and init must run first to set MMKV's root
 * directory. Every read and write then goes through getMMKV: reads fall back to the caller's
 * default when the instance is null, and writes are skipped. setJson and getJson store text
 * through DESUtils encryption, and getJson returns the stored text unchanged when decryption
 * throws. saveObject and getObject use Java serialization plus Base64. setArray and getArray keep
 * a list as one Gson JSON string per index, plus a size entry under name + "size".
 */
package com.talvatia.pay.baselibrary.util

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object SPUtil {

    private const val CACHE_FILE = "mmkv-z2"

    /**
     * 在使用相关替代性方案前，必须要先进行初始化
     */
    fun init(context: Context) {
        // The two strings are joined with no separator, so the root path is the files directory
        // path followed directly by CACHE_FILE.
        val rootDir = "${context.filesDir.absolutePath}$CACHE_FILE"
        MMKV.initialize(context, rootDir)
    }

    /**
     * 删除数据
     */
    fun delete(key: String) {
        getMMKV()?.remove(key)
    }

    /**
     * 读取String类型数据
     */
    fun getString(key: String, defaultValue: String?): String? {
        // The elvis covers both a null MMKV instance and a null decoded string, so the default
        // comes back in either case.
        return getMMKV()?.decodeString(key, defaultValue) ?: defaultValue
    }

    /**
     * 读取Boolean类型数据
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getMMKV()?.decodeBool(key, defaultValue) ?: defaultValue
    }

    /**
     * 清空
     */
    fun clear() {
        getMMKV()?.clearAll()
    }

    /**
     * 读取Int型数据
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return getMMKV()?.decodeInt(key, defaultValue) ?: defaultValue
    }

    /**
     * 读取Long型数据
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return getMMKV()?.decodeLong(key, defaultValue) ?: defaultValue
    }

    /**
     * 使用DES加密后进行存储
     */
    fun setJson(key: String?, value: String?) {
        getMMKV()?.encode(key, DESUtils.encryptDB(value))
    }

    /**
     * 获取Json
     *
     * DES解密后获取指定KEY的值,解密失败则返回原值
     */
    fun getJson(key: String): String? {
        // A missing key gives null here and an empty stored string stays empty; both skip
        // decryption and are returned as they are.
        val des = getString(key, null)
        return if (!TextUtils.isEmpty(des)) {
            try {
                DESUtils.decryptDB(des!!)
            } catch (e: Exception) {
                e.printStackTrace()
                // Falling back to the raw stored text lets values written without encryption, such
                // as through put, still be read by getJson.
                des
            }
        } else {
            des
        }
    }

    /**
     * 保存数据，通过mmkv持久化
     */
    fun put(key: String, obj: Any?) {
        // A null value is ignored rather than clearing the key; delete is the way to remove an
        // entry.
        if (obj == null) return
        getMMKV()?.let {
            // Types MMKV stores natively keep their type; any other object is stored as its
            // toString() text, so it can only be read back as a String.
            when (obj) {
                is String -> it.encode(key, obj)
                is Int -> it.encode(key, obj)
                is Boolean -> it.encode(key, obj)
                is Float -> it.encode(key, obj)
                is Long -> it.encode(key, obj)
                is Double -> it.encode(key, obj)
                is ByteArray -> it.encode(key, obj)
                else -> it.encode(key, obj.toString())
            }
        }
    }

    /**
     * obj转String
     */
    private fun Object2String(obj: Any?): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            val oos = ObjectOutputStream(byteArrayOutputStream)
            // The object must be Serializable; a NotSerializableException is an IOException, so it
            // is caught below and null is returned.
            oos.writeObject(obj)

            //最后，用Base64.encode将字节文件转换成Base64编码保存在String中
            val objectStringByte = Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            val objectStringBack = String(objectStringByte)
            oos.close()
            return objectStringBack
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * String转obj
     */
    private fun String2Object(objectString: String): Any? {
        val objectStringByte = objectString.toByteArray()
        // Base64.DEFAULT matches the flag used in Object2String, and decoding with it accepts the
        // line breaks that encoding inserted.
        val base64DecodeByte = Base64.decode(objectStringByte, Base64.DEFAULT)
        val byteArrayInputStream = ByteArrayInputStream(base64DecodeByte)
        try {
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            val obj = objectInputStream.readObject()
            objectInputStream.close()
            return obj
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 对object进行存储
     */
    fun saveObject(key: String, saveObject: Any?) {
        // When serialization fails, Object2String returns null, and that null is what gets passed
        // to encode.
        getMMKV()?.encode(key, Object2String(saveObject))
    }

    /**
     * 获取存储的object
     */
    fun getObject(key: String?): Any? {
        val objectString = getMMKV()?.decodeString(key)
        if (objectString != null) {
            return String2Object(objectString)
        }
        return null
    }

    /**
     * 存储list数组
     */
    fun <T> setArray(list: MutableList<T>?, name: String): Boolean {
        // Returns false only when no MMKV instance is available; otherwise the
        // SharedPreferences-style put, remove and commit calls act on the default instance.
        val sp = getMMKV() ?: return false
        // A null or empty list stores size 0, so a later getArray returns an empty list whatever
        // per-index entries remain.
        if (list == null || list.size == 0) {
            sp.putInt(name + "size", 0)
            val size = sp.getInt(name + "size", 0)
            for (i in 0 until size) {
                if (sp.getString(name + i, null) != null) {
                    sp.remove(name + i)
                }
            }
            return sp.commit()
        }
        sp.putInt(name + "size", list.size)
        // With more than 20 items, the oldest element is removed from the caller's own list before
        // saving.
        if (list.size > 20) {
            list.removeAt(0)
        }
        list.indices.forEach {
            sp.remove(name + it)
            sp.remove(Gson().toJson(list[it]))
            val json = Gson().toJson(list[it])
            // Each element is stored as Gson JSON under the name followed by its index, e.g. name
            // "hist" gives keys hist0, hist1 and histsize.
            sp.putString(name + it, json)
        }
        return sp.commit()
    }

    /**
     * 获取list数组
     */
    fun <T> getArray(name: String, clazz: Class<T>): ArrayList<T> {
        val sp = MMKV.defaultMMKV()
        val list = ArrayList<T>()
        //获取name对应的数组长度
        val size = sp.getInt(name + "size", 0)
        // Indices with no stored string are skipped, and an element Gson can't parse is logged and
        // left out, so the result can be shorter than the stored size.
        for (i in 0 until size) {
            if (sp.getString(name + i, null) != null) {
                try {
                    //通过Json解析数据到泛型对象
                    list.add(Gson().fromJson(sp.getString(name + i, null), clazz))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return list
    }

    /**
     * 获取默认MMKV实例
     */
    private fun getMMKV(): MMKV? {
        // Every accessor here uses this one instance, so all keys share one namespace and clear
        // removes them all.
        return MMKV.defaultMMKV()
    }
}
