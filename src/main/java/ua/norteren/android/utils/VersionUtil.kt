/*
 * Classifies an installed version against a minimum and a latest version, all dot-separated
 * numeric strings, as up to date, update available or update required. compareAppVersion walks
 * every part and pads the shorter version with zeros. compare looks at only the first three parts
 * through compareParts, and treats non-numeric parts as 0. Both catch any exception, print it and
 * return UP_TO_DATE, for example a non-numeric part in compareAppVersion or fewer than three parts
 * in compare.
 */
package ua.norteren.android.utils

import kotlin.math.max

class VersionUtil {

    enum class VersionCheckResult {
        UP_TO_DATE,
        AVAILABLE_UPDATE,
        REQUIRED_UPDATE
    }

    fun compareAppVersion(
        currentVersion: String,
        minVersion: String?,
        lastVersion: String?
    ): VersionCheckResult {
        try {
            val current =
                currentVersion.split("\\.".toRegex()).toTypedArray()
            val min = minVersion?.split("\\.".toRegex())
                ?.toTypedArray()
            val last = lastVersion?.split("\\.".toRegex())
                ?.toTypedArray()
            // A null lastVersion skips every check and yields UP_TO_DATE.
            last?.let {
                var currentNumber: Int
                var lastNumber: Int
                for (i in 0 until max(it.size, current.size)) {
                    currentNumber = if (i < current.size) current[i].toInt() else 0
                    lastNumber = if (i < it.size) it[i].toInt() else 0
                    // At the first differing part, a higher current part means current is newer
                    // than last, so the loop stops and the result is UP_TO_DATE. A lower part
                    // means an update exists.
                    if (currentNumber != lastNumber) {
                        if (currentNumber > lastNumber) {
                            break
                        }
                        // Current is then checked against min in the same way: current 1.2 with
                        // last 2.0 and min 1.3 gives REQUIRED_UPDATE, and with min 1.1 it gives
                        // AVAILABLE_UPDATE.
                        if (min != null) {
                            val lastLenght = max(min.size, current.size)
                            for (index in 0 until lastLenght) {
                                currentNumber =
                                    if (index < current.size) current[index].toInt() else 0
                                lastNumber = if (index < min.size) min[index].toInt() else 0
                                if (currentNumber > lastNumber) {
                                    return VersionCheckResult.AVAILABLE_UPDATE
                                } else if (currentNumber < lastNumber) {
                                    return VersionCheckResult.REQUIRED_UPDATE
                                }
                            }
                        }
                        // Reached when min is null or equal to current, e.g. current 1.2 with min
                        // 1.2.
                        return VersionCheckResult.AVAILABLE_UPDATE
                    }
                    if (currentNumber > lastNumber) {
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return VersionCheckResult.UP_TO_DATE
    }

    fun compare(
        currentVersion: String,
        minVersion: String?,
        lastVersion: String?
    ): VersionCheckResult {
        try {
            val current = currentVersion.split("\\.".toRegex()).toTypedArray()
            val min = minVersion?.split("\\.".toRegex())?.toTypedArray()
            val last = lastVersion?.split("\\.".toRegex())?.toTypedArray()
            // The first three parts are compared in order. A null last reads as 0, so any current
            // counts as up to date.
            if (compareParts(current, last, 3) >= 0 || last != null && current[0] == last[0] && current[1] == last[1] && current[2] == last[2]) {
                return VersionCheckResult.UP_TO_DATE
            } else if (min != null) {
                for (i in min.indices) {
                    if ((current[i].toIntOrNull() ?: 0) > (min[i].toIntOrNull() ?: 0)) {
                        break
                    }
                    if ((current[i].toIntOrNull() ?: 0) < (min[i].toIntOrNull() ?: 0)) {
                        return VersionCheckResult.REQUIRED_UPDATE
                    }
                }
            }
            // Reached when min is null or current is not below it, e.g. current 1.2.0 with min
            // 1.1.0.
            return VersionCheckResult.AVAILABLE_UPDATE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return VersionCheckResult.UP_TO_DATE
    }

    /**
     * Returns the sign of the first numeric difference over count parts, or 0 if they all match; a
     * non-numeric part or a null b counts as 0. The array a, and b when it is non-null, must have
     * at least count parts.
     */
    private fun compareParts(a: Array<String>, b: Array<String>?, count: Int): Int {
        for (i in 0 until count) {
            val x = a[i].toIntOrNull() ?: 0
            val y = b?.get(i)?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

}
