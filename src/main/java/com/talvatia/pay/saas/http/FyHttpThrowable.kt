/*
 * Throwable that carries an error code and an optional payload alongside its message.
 */
package com.talvatia.pay.saas.http

/**
 * 自定义异常
 */
class FyHttpThrowable(errorCode: String, message: String, obj: Any?) : Throwable(message) {

    var errorCode: String = errorCode

    override var message: String = message

    var obj: Any? = obj
}
