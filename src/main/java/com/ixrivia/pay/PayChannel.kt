package com.ixrivia.pay

/**
 * 支持支付的渠道
 */
enum class PayChannel {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal() results.
     */
    ALL,//支持全部
    WX,//微信
    ALI,//支付宝
    HUAWEI,//华为
    HONOR//荣耀
}
