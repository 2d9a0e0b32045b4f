/*
 * The two backend hosts the SDK can target; the class is sealed, so there are no others.
 */
package com.tools.pay

/**
 * Backend environment of the pay SDK.
 */
sealed class Env(val host: String)

object SandBox : Env("http://203.0.113.16:8883")

object Production : Env("https://api.example")
