/*
 * Gson type token for a List of RegionTreeModel, captured by subclassing TypeToken.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.saas.model.RegionTreeModel
import com.google.gson.reflect.TypeToken

class RegionTreeListTypeToken :
    TypeToken<List<RegionTreeModel>>()
