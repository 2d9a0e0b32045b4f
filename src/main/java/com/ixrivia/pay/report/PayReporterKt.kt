/*
 * Type codes that the reporters pass as the last argument of PayHelper.reportCallback.
 */
@file:JvmName("PayReporterKt")

package com.ixrivia.pay.report

const val TYPE_UM: Int = 0
const val TYPE_XH: Int = 1
const val TYPE_ALL: Int = 2
