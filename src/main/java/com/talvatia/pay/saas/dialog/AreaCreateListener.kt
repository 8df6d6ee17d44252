package com.talvatia.pay.saas.dialog

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.EditAreaModel
import kotlin.jvm.internal.Ref

/**
 * After an area is created, reloads the area list into owner.mAreaList and refreshes the
 * selection fragment held in selecFragment. On failure the old list is kept and still shown.
 */
class AreaCreateListener(val owner: BatchGenerateTableFragment, val selecFragment: Ref.ObjectRef<SelectFragment?>) : CreateOrEditAreaFragment.CreateListener {
    override fun callBack() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadAreaListForTableSetting {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                owner.mAreaList.clear()
                owner.mAreaList.addAll(it.obj as List<EditAreaModel>)
            }
            selecFragment.element?.onlyUpdate(owner.mAreaList)
        }
    }
}
