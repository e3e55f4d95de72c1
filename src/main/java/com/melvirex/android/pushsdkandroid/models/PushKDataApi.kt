/*
 * Bundles an integer code, a body string and an integer time value.
 */
package com.melvirex.android.pushsdkandroid.models

data class PushKDataApi(
    val code: Int,
    val body: String,
    val time: Int
)
