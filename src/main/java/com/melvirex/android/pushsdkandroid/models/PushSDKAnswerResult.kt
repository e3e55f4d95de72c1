/*
 * Two-state outcome that PushKFunAnswerGeneral uses to mark a call OK or FAILED.
 */
package com.melvirex.android.pushsdkandroid.models

enum class PushSDKAnswerResult {
    OK, FAILED
}
