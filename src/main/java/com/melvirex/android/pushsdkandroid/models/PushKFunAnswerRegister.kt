/*
 * Describes a registration outcome, with device, token and user details.
 */
package com.melvirex.android.pushsdkandroid.models

/**
 * Only result has no default, so it is the one required argument; the rest fall back to 0 or empty
 * strings.
 */
data class PushKFunAnswerRegister(
    val code: Int = 0,
    val result: PushSDKRegAnswerResult,
    val description: String = "",
    val deviceId: String = "",
    val token: String = "",
    val userId: String = "",
    val userPhone: String = "",
    val createdAt: String = "",
)
