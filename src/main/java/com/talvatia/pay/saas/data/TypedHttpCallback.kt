package com.talvatia.pay.saas.data

/**
 * Callback of an SP request whose data the subclass wants as R: before onResponse, the raw data
 * (the JSON the server sent as data) of a successful response is turned into R by Gson, using R
 * as the subclass declares it. The subclass then gets an HttpStatus whose obj is an R (or null).
 */
abstract class TypedHttpCallback<R> : BaseDataCallback<R, R>(null)
