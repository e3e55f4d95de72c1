/*
 * Registration outcome that adds EXISTS to OK and FAILED, used as PushKFunAnswerRegister's result.
 */
package com.melvirex.android.pushsdkandroid.models

enum class PushSDKRegAnswerResult {
    OK, FAILED, EXISTS
}
