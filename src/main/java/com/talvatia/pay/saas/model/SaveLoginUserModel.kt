/*
 * Serializable holder for a saved login's user name, password and optional real name.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class SaveLoginUserModel(var userName: String, var pwd: String, var realName: String?) : Serializable
