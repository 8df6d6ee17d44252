package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * A product picture in the picture viewer: its aspect ratio name ("1:1", "4:3", ...) and address.
 */
class ViewPageForPic(var name: String, var imageUrl: String?) : Serializable
