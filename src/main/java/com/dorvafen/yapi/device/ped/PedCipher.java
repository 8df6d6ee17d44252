/*
 * Groups integer codes for a cipher layer. These are MAC calculation formats 0 to 3, DES direction
 * (encrypt 0, decrypt 1), DES chaining mode (ECB 0, CBC 1), and key kinds 0 to 3, whose values
 * match the top-level KeyType. Each group is a nested class that holds only constants.
 */
package com.dorvafen.yapi.device.ped;

/**
 * The nested classes are inner rather than static, but their fields are compile-time constants, so
 * callers read them as PedCipher.DesMode.CBC without an instance. Such constants are copied into
 * calling code at compile time, so a changed value needs the callers rebuilt.
 */
public class PedCipher {
    /**
     * 计算MAC算法类型
     **/
    public class MacFormat {
        /**
         * 银商格式
         **/
        public static final int SEC_MAC_UPAY_FORMAT = 0;
        /**
         * X99格式
         **/
        public static final int SEC_MAC_X99_FORMAT = 1;
        /**
         * X919格式
         **/
        public static final int SEC_MAC_X919_FORMAT = 2;

        /**
         * XOR格式
         **/
        public static final int SEC_MAC_XOR_FORMAT = 3;
    }

    /**
     * des算法类型
     **/
    public class DesType {
        /**
         * 加密
         **/
        public static final int ENCRYPT = 0;
        /**
         * 解密
         **/
        public static final int DECRYPT = 1;
    }

    /**
     * des算法模式
     **/
    public class DesMode {
        /**
         * ECB
         **/
        public static final int ECB = 0;
        /**
         * CBC
         **/
        public static final int CBC = 1;
    }

    /**
     * 密钥类型
     **/
    public class KeyType {
        /**
         * 主密钥
         **/
        public static final int MAIN_KEY = 0;
        /**
         * MAC密钥
         **/
        public static final int MAC_KEY = 1;
        /**
         * PIN密钥
         **/
        public static final int PIN_KEY = 2;
        /**
         * TDK(磁道数据加密)密钥
         **/
        public static final int TDK_KEY = 3;
    }


}
