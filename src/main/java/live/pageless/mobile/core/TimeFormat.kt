package live.pageless.mobile.core

import kotlin.math.roundToLong

object TimeFormat {
    /** A position as a clock: 75.4 gives "1:15", 3725 gives "1:02:05". */
    fun clock(seconds: Double): String {
        val total = seconds.coerceAtLeast(0.0).toLong()
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }

    /** A length in words: 3725 gives "1h 2m", 90 gives "1m 30s", 45 gives "45s"; unknown is "—". */
    fun duration(seconds: Double?): String {
        if (seconds == null) return "—"
        val total = seconds.coerceAtLeast(0.0).roundToLong()
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return when {
            h > 0 -> "${h}h ${m}m"
            m > 0 -> if (s > 0) "${m}m ${s}s" else "${m}m"
            else -> "${s}s"
        }
    }
}
