/*
 * Passes one MemberLabelInfo back to the listener through selectLabel.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;

public interface LabelSelectListener {
    public void selectLabel(MemberLabelInfo selectLabels);
}
