/*
 * Holds the image URL of a push message, as PushDataMessageModel's image field.
 */
package com.melvirex.android.pushsdkandroid.models

data class PushDataMessageImageModel(
    val url: String
)
