/*
 * Wraps a chosen map search PoiItem in a message typed ON_LOCATION_CHOOSE.
 */
package com.talvatia.pay.saas.message

import com.amap.api.services.core.PoiItem
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

class OnLocationChooseMessage(val poiItem: PoiItem) : BaseMessage(MessageType.ON_LOCATION_CHOOSE) {
}
