/*
 * Wraps a mutable list of push messages, so holders can add or remove entries in place.
 */
package com.melvirex.android.pushsdkandroid.models

data class QueueMessages(
    val messages: MutableList<PushDataMessageModel>
)
