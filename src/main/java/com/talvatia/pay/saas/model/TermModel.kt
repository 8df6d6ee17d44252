package com.talvatia.pay.saas.model

class TermModel : KeyValueModel() {
    var tmTalvatiaId: String = ""
    var tmNameCn: String = ""
    var tmSerialNo: String = ""

    /**
     * Equality needs the same runtime class, a true super.equals and the same tmTalvatiaId; tmNameCn
     * and tmSerialNo are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        other as TermModel

        if (tmTalvatiaId != other.tmTalvatiaId) {
            return false
        }

        return true
    }

    /**
     * Hashing only tmTalvatiaId agrees with equals, because equal objects always share that id.
     */
    override fun hashCode(): Int {
        return tmTalvatiaId.hashCode()
    }
}
