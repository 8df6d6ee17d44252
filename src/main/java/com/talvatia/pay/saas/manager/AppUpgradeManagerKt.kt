package com.talvatia.pay.saas.manager

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

fun File.md5Hex(): String {
    val digest = MessageDigest.getInstance("MD5")
    FileInputStream(this).use { inputStream ->
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            digest.update(buffer, 0, bytesRead)
        }
    }
    val hashBytes = digest.digest()
    val bigInt = BigInteger(1, hashBytes) // 使用 BigInteger 处理
    return bigInt.toString(16).padStart(32, '0') // 强制 32 位长度
}
