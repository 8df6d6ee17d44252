package com.talvatia.pay.saas.views.zztq

/**
 * 玩家数据类 - 包含ID、名字和分数
 */
data class Player(
    val id: Int,
    var name: String,
    var score: Int
)
