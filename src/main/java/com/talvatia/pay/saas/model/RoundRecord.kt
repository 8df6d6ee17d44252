package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * One round of a billiards match (TQMatchRecord.roundRecordList).
 */
class RoundRecord : Serializable {
    var roundNumber: Int = 0
    var player1Score: Int = 0
    var player2Score: Int = 0
    var winnerName: String? = null
}
