package com.tools.pay

/**
 * 初始配置
 *
 * @param logEnable 是否开启日志输出
 * @param environment 签约环境（默认Production）
 * @param initAntiFraud 是否初始化AntiFraud
 * @param uiBridge UI回调的接口
 * @param pushConfig 推送配置
 * @param deviceToken 推送设备token
 * @param appVersionName 传递的Version Name
 */
data class PayConfig(
    val logEnable: Boolean = false,
    val environment: Env = Production,
    val initAntiFraud: Boolean = true,
    val uiBridge: UIBridge? = null,
    val pushConfig: PushConfig? = null,
    val deviceToken: String? = null,
    val appVersionName: String? = null
)
