/*
 * Carries a general call outcome: a code, an OK/FAILED result, a description and a body.
 */
package com.melvirex.android.pushsdkandroid.models

data class PushKFunAnswerGeneral(
    val code: Int,
    val result: PushSDKAnswerResult,
    val description: String,
    val body: String,
)
