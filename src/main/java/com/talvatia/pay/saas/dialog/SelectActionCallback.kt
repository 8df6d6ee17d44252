/*
 * Answers SelectFragment's action by opening CreateOrEditAreaFragment for the owner's shop. The
 * shared Ref holder passes the current SelectFragment to AreaCreateListener.
 */
package com.talvatia.pay.saas.dialog

import com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.UserModel
import kotlin.jvm.internal.Ref

class SelectActionCallback(val owner: BatchGenerateTableFragment, val selecFragment: Ref.ObjectRef<SelectFragment?>) : SelectFragment.OnActionListener {
        override fun callback() {
            val userModel: UserModel? = owner.mUserModel
            // Nothing opens unless the owner has a user model with a shopId. The desk flag counts
            // only when it is exactly true.
            userModel?.shopId?.let { shopId ->
                CreateOrEditAreaFragment.newInstance(owner.mUserModel?.shopName?.toString(), shopId, owner.mUserModel?.isDeskBusi == true)
            }?.run {
                createListener = AreaCreateListener(owner,selecFragment)
                showNow(owner.childFragmentManager, "create_or_edit_area")
            }
        }
    }
