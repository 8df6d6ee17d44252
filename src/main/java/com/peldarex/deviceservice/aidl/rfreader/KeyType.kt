/*
 * Codes the two M1 key kinds as integers 1 and 2.
 */
package com.peldarex.deviceservice.aidl.rfreader

/**
 * KeyType
 *
 *
 * 功能说明：M1秘钥类型常量
 *
 */
object KeyType {
    const val KEY_A = 0x01
    const val KEY_B = 0x02
}
