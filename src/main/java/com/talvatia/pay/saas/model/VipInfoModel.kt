/*
 * Member profile that Gson reads from the avatar, name and nickName keys, on top of BaseModel.
 * getDisplayName prefers name over nickName, and hasAvatar reports a non-empty avatar.
 */
package com.talvatia.pay.saas.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipInfoModel(
    @Expose
    @SerializedName("avatar")
    val avatar:String="",
    @Expose
    @SerializedName("name")
    val name:String="",
    @Expose
    @SerializedName("nickName")
    val nickName:String="",

):BaseModel() {

    /**
     * 展示的用户名  name为空用nickName
     */
    fun getDisplayName(): String {
        // Only an empty name falls back, so a name made of spaces is still returned.
        return if(name.isNotEmpty()) name else nickName
    }

    fun hasAvatar():Boolean{
        return avatar.isNotEmpty()
    }

    override fun toString(): String {
        return "VipInfoModel(avatar='$avatar', name='$name', nickName='$nickName')"
    }

}
