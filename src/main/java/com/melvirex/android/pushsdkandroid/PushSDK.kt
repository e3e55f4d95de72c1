package com.melvirex.android.pushsdkandroid

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melvirex.android.pushsdkandroid.models.PushKDataApi
import com.melvirex.android.pushsdkandroid.models.PushKFunAnswerGeneral
import com.melvirex.android.pushsdkandroid.models.PushKFunAnswerRegister
import com.melvirex.android.pushsdkandroid.models.PushSDKAnswerResult
import com.melvirex.android.pushsdkandroid.models.PushSDKRegAnswerResult
import com.melvirex.android.pushsdkandroid.utils.Info
import com.melvirex.android.pushsdkandroid.utils.PushSDKLogger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Registers this device with the push server at baseApiUrl (which ends with "/"). The system
 * property "pushsdk.base_url", when set, is used instead of baseApiUrl.
 *
 * HTTP protocol, JSON bodies in UTF-8 ("Content-Type: application/json"):
 *
 * POST {base}device/registration
 *   headers  X-Push-App-Id: appId, X-Push-App-Fingerprint: appFingerprint
 *   body     {"userPhone", "userPassword", "fcmToken", "osType", "osVersion", "deviceType", "deviceName"}
 *   200      {"deviceId", "token", "userId", "userPhone", "createdAt"}  (all strings)
 *   409      the device is already registered; any other status is a failure
 *
 * POST {base}device/update
 *   headers  X-Push-App-Id: appId, X-Push-Token: token from the registration
 *   body     {"deviceId", "fcmToken", "osType", "osVersion", "deviceType", "deviceName"}
 *   200      done (body is not read); any other status is a failure
 *
 * The registration (app id, device id, token, FCM token) is kept in the "push_sdk" preferences.
 * Each call waits for its answer on a worker thread.
 */
class PushSDK(context: Context, baseApiUrl: String, logLevel: LogLevels) {

    enum class LogLevels {
        PUSHSDK_LOG_LEVEL_ERROR,
        PUSHSDK_LOG_LEVEL_DEBUG
    }

    private val context: Context = context.applicationContext
    private val baseUrl: String = System.getProperty("pushsdk.base_url") ?: baseApiUrl
    private val preferences = context.getSharedPreferences("push_sdk", Context.MODE_PRIVATE)

    init {
        PushSDKLogger.logLevel = logLevel
    }

    fun registerNewDevice(
        appId: String,
        appFingerprint: String,
        userPhone: String,
        userPassword: String,
        fcmToken: String
    ): PushKFunAnswerRegister {
        val body = deviceDescription(fcmToken)
        body.addProperty("userPhone", userPhone)
        body.addProperty("userPassword", userPassword)
        val answer = post("device/registration",
            mapOf("X-Push-App-Id" to appId, "X-Push-App-Fingerprint" to appFingerprint), body)
        return when (answer.code) {
            HttpURLConnection.HTTP_OK -> {
                val device = Gson().fromJson(answer.body, JsonObject::class.java)
                val registration = PushKFunAnswerRegister(
                    code = answer.code,
                    result = PushSDKRegAnswerResult.OK,
                    description = "Success",
                    deviceId = device.get("deviceId").asString,
                    token = device.get("token").asString,
                    userId = device.get("userId").asString,
                    userPhone = device.get("userPhone").asString,
                    createdAt = device.get("createdAt").asString
                )
                preferences.edit()
                    .putString(KEY_APP_ID, appId)
                    .putString(KEY_DEVICE_ID, registration.deviceId)
                    .putString(KEY_TOKEN, registration.token)
                    .putString(KEY_FCM_TOKEN, fcmToken)
                    .apply()
                registration
            }
            HttpURLConnection.HTTP_CONFLICT -> PushKFunAnswerRegister(
                code = answer.code, result = PushSDKRegAnswerResult.EXISTS, description = answer.body)
            else -> PushKFunAnswerRegister(
                code = answer.code, result = PushSDKRegAnswerResult.FAILED, description = answer.body)
        }
    }

    /**
     * Sends the current device description and the stored FCM token for the registered device.
     */
    fun updateRegistration(): PushKFunAnswerGeneral {
        val deviceId = preferences.getString(KEY_DEVICE_ID, null)
            ?: return PushKFunAnswerGeneral(0, PushSDKAnswerResult.FAILED, "Device is not registered", "")
        val body = deviceDescription(preferences.getString(KEY_FCM_TOKEN, "") ?: "")
        body.addProperty("deviceId", deviceId)
        val answer = post("device/update", mapOf(
            "X-Push-App-Id" to (preferences.getString(KEY_APP_ID, "") ?: ""),
            "X-Push-Token" to (preferences.getString(KEY_TOKEN, "") ?: "")), body)
        return if (answer.code == HttpURLConnection.HTTP_OK) {
            PushKFunAnswerGeneral(answer.code, PushSDKAnswerResult.OK, "Success", answer.body)
        } else {
            PushKFunAnswerGeneral(answer.code, PushSDKAnswerResult.FAILED, "Update failed", answer.body)
        }
    }

    private fun deviceDescription(fcmToken: String) = JsonObject().apply {
        addProperty("fcmToken", fcmToken)
        addProperty("osType", Info.getOSType())
        addProperty("osVersion", Info.getAndroidVersion())
        addProperty("deviceType", Info.getDeviceType(context))
        addProperty("deviceName", Info.getDeviceName())
    }

    /**
     * Code 0 means no answer arrived; the body then holds the error.
     */
    private fun post(path: String, headers: Map<String, String>, body: JsonObject): PushKDataApi {
        var answer = PushKDataApi(0, "", 0)
        val worker = Thread {
            val start = System.currentTimeMillis()
            var opened: HttpURLConnection? = null
            answer = try {
                val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
                opened = connection
                connection.requestMethod = "POST"
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                val code = connection.responseCode
                val stream = if (code < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream else connection.errorStream
                val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
                connection.disconnect()
                PushKDataApi(code, text, (System.currentTimeMillis() - start).toInt())
            } catch (e: IOException) {
                opened?.disconnect()
                PushSDKLogger.error("POST $path: $e")
                PushKDataApi(0, e.toString(), (System.currentTimeMillis() - start).toInt())
            }
        }
        worker.start()
        worker.join()
        PushSDKLogger.debug(context, "POST $path: ${answer.code} in ${answer.time} ms, ${answer.body}")
        return answer
    }

    private companion object {
        const val TIMEOUT_MS = 10000
        const val KEY_APP_ID = "app_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_TOKEN = "token"
        const val KEY_FCM_TOKEN = "fcm_token"
    }
}
