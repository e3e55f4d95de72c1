/*
 * Holds one push message: its id, title, body text and a required image.
 */
package com.melvirex.android.pushsdkandroid.models

data class PushDataMessageModel(
    val messageId: String,
    val title: String,
    val body: String,
    val image: PushDataMessageImageModel
)
