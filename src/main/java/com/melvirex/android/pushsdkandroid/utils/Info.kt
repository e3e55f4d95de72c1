/*
 * Builds plain-string device descriptors: a display name from the manufacturer and model, the OS
 * release, and a phone or tablet class taken from the screen size bucket. Each getter wraps its
 * work in a try block and falls back to "unknown" if an exception is thrown. getDeviceType simply
 * delegates to getPhoneType, and getDeviceName relies on the private capitalize helper to tidy the
 * name.
 */
package com.melvirex.android.pushsdkandroid.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils

object Info {
    /** Returns the consumer friendly device name  */
    fun getDeviceName(): String {
        var result = ""
        try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The manufacturer is prefixed only when the model lacks it, e.g. "acme" with "acme
            // X1" gives "Acme X1", while "acme" with "Z9" gives "Acme Z9".
            result = if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        } catch (e: Exception) {
            result = "unknown"
        }

        return result
    }

    /** Returns the android version device is running  */
    fun getAndroidVersion(): String {
        var result: String
        try {
            result = Build.VERSION.RELEASE
        } catch (e: Exception) {
            result = "unknown"
        }

        return result
    }

    /** Returns is device is phone or tablet  */
    fun getPhoneType(context: Context): String {
        var result: String
        try {
            // Masking keeps only the size bucket of screenLayout, so large and xlarge screens
            // count as tablets and small or normal ones as phones.
            val flagisTab = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            if (flagisTab) {
                PushSDKLogger.debug(context, "Result: Function: get_phone_type, Class: GetInfo, flagisTab: " + flagisTab + ", answer: tablet")
                result = "tablet"
            } else {
                PushSDKLogger.debug(context, "Result: Function: get_phone_type, Class: GetInfo, flagisTab: " + flagisTab + ", answer: phone")
                result = "phone"
            }
        } catch (e: Exception) {
            result = "unknown"
        }

        return result
    }

    /** Returns OS type is android or ios  */
    fun getOSType() = "android"

    /** Returns whether the device is a phone or a tablet  */
    fun getDeviceType(context: Context) = getPhoneType(context)

    /**
     * Uppercases the first letter of the string and the first letter after any whitespace, leaving
     * other characters as they are; an empty or null input is returned unchanged.
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true

        var phrase = ""
        for (c in arr) {
            // Non-letters do not clear the flag, so "3d printer" becomes "3D Printer": the '3' is
            // kept and the 'd' is the first letter.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                // Skipping the append below keeps the uppercased character from being added a
                // second time.
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }

        return phrase
    }
}
