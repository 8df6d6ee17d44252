/*
 * Stores the chosen person's id and name in the shared references. It also shows the name as the
 * extra selector value on the delegate's keyboard dialog.
 */
package com.talvatia.pay.saas.delegate

import java.util.concurrent.atomic.AtomicReference

/**
 * 选择人员后记录其 id 和名称, 并显示在键盘弹窗上
 */
internal class OpenDeskPersonSelectHandler(
    private val selectedPersonId: AtomicReference<String?>,
    private val selectedPersonName: AtomicReference<String?>,
    private val delegate: HeavyActionDelegate
) : Function3<String, String, Boolean, Unit> {
    override fun invoke(id: String, name: String, ignore: Boolean) {
        selectedPersonId.set(id)
        selectedPersonName.set(name)
        delegate.keyBoardDialog.setExtraSelectorValue(name)
    }
}
