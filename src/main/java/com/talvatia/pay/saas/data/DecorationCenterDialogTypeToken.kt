/*
 * Gson type token keeping List<CenterDialogModel> at runtime for decoration dialogs.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.CenterDialogModel
import com.google.gson.reflect.TypeToken

class DecorationCenterDialogTypeToken : TypeToken<List<CenterDialogModel>>()
