/*
 * Contract for a sharing channel that shares a ShareBundle from an activity.
 */
package com.talvatia.pay.ability.share

import com.talvatia.pay.baselibrary.ui.FyBaseActivity

interface ShareAction {

    fun share(activity: FyBaseActivity, shareBundle: ShareBundle)

}
