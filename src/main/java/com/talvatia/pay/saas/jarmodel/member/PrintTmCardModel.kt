package com.talvatia.pay.saas.jarmodel.member

import com.talvatia.pay.saas.model.BaseModel

/**
 * Two text fields for a printed times card: the title and the remaining count or balance.
 */
class PrintTmCardModel: BaseModel() {//打印次卡 算是 门票的 样式

    var cardNm = ""  //名称

    var content = ""  //内容

}
