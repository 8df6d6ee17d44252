package com.talvatia.pay.saas.data

import com.google.gson.Gson
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Callback of an SP request that turns the response data into the listener's result.
 *
 * R is the type of the response's data: parseResponseData turns the raw data (the JSON the
 * server sent as data) into R, by Gson, using R as the subclass declares it; subclasses override
 * it to build their result (then call super). T is what the listener gets. The listener is
 * called with every response, successful or not.
 */
open class BaseDataCallback<T, R>(private val onDataListener: OnDataListener<T>? = null) : HttpCallback() {

    /** Turns status.obj (raw JSON) into R; data that is already parsed stays as it is. */
    @Suppress("UNCHECKED_CAST")
    open fun parseResponseData(status: HttpStatus<R>) {
        val raw: Any? = status.obj
        if (raw == null || !(raw is JSONObject || raw is JSONArray || raw is String)) {
            return
        }
        val type = dataType() ?: return
        if (type == Any::class.java || type == Object::class.java || type == String::class.java && raw is String) {
            return
        }
        try {
            (status as HttpStatus<Any?>).obj = Gson().fromJson(raw.toString(), type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onParseRspData(status: HttpStatus<Any?>) {
        super.onParseRspData(status)
        try {
            parseData(status)
        } finally {
            parsed.remove(System.identityHashCode(status))
        }
    }

    /** Runs parseResponseData once for the response (a subclass may call it before super). */
    @Suppress("UNCHECKED_CAST")
    fun parseData(status: HttpStatus<Any?>) {
        if (status.success && parsed.add(System.identityHashCode(status))) {
            parseResponseData(status as HttpStatus<R>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(status: HttpStatus<Any?>) {
        onDataListener?.callBack(status as HttpStatus<T>)
    }

    private val parsed = java.util.Collections.synchronizedSet(HashSet<Int>())

    /** R as the concrete callback class declares it. */
    private fun dataType(): Type? = resolveTypeArgument(javaClass, BaseDataCallback::class.java, 1)

    companion object {
        /**
         * The index-th type argument of base as seen from clazz, with the type variables of the
         * classes between them replaced by what their subclasses give.
         */
        fun resolveTypeArgument(clazz: Class<*>, base: Class<*>, index: Int): Type? {
            val bindings = HashMap<TypeVariable<*>, Type>()
            var current: Class<*>? = clazz
            while (current != null && current != base) {
                val superType = current.genericSuperclass
                val superClass = current.superclass ?: return null
                if (superType is ParameterizedType) {
                    val params = superClass.typeParameters
                    superType.actualTypeArguments.forEachIndexed { i, arg ->
                        bindings[params[i]] = substitute(arg, bindings)
                    }
                }
                current = superClass
            }
            if (current != base) return null
            val variable = base.typeParameters.getOrNull(index) ?: return null
            return bindings[variable]
        }

        private fun substitute(type: Type, bindings: Map<TypeVariable<*>, Type>): Type {
            return when (type) {
                is TypeVariable<*> -> bindings[type] ?: Any::class.java
                is WildcardType -> substitute(type.upperBounds[0], bindings)
                is ParameterizedType -> {
                    val args = type.actualTypeArguments.map { substitute(it, bindings) }.toTypedArray()
                    com.google.gson.reflect.TypeToken.getParameterized(type.rawType, *args).type
                }
                else -> type
            }
        }
    }
}

/**
 * Callback of an SP request whose data is a list of E (E may be declared nullable: the listener
 * gets the list of the non-null type).
 */
open class ListCallback<E>(onDataListener: OnDataListener<List<E & Any>?>?) : BaseDataCallback<List<E & Any>?, List<E>?>(onDataListener)
