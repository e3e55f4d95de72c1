/*
 * Groups browser and client details in one immutable holder, keeping every value, even the screen
 * dimensions and colour depth, as a String.
 */
package ua.norteren.android.model.common

class BrowserParams(
        val browserColorDepth: String,
        val browserLanguage: String,
        val browserScreenHeight: String,
        val browserScreenWidth: String,
        val browserTz: String,
        val browserAcceptHeader: String,
        val browserUserAgent: String,
        val userIp: String
)
