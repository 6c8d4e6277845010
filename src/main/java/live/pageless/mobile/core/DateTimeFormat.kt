package live.pageless.mobile.core

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object DateTimeFormat {
    /**
     * Formats an ISO-8601 instant ("2026-12-01T10:00:00Z") or date ("2026-12-01") with [pattern]
     * in [zone]; null, blank or unreadable text, or a bad pattern, gives null.
     */
    fun formatDate(value: String?, pattern: String, zone: ZoneId): String? {
        if (value.isNullOrBlank()) return null
        return runCatching {
            val formatter = DateTimeFormatter.ofPattern(pattern).withZone(zone)
            if (value.contains('T')) formatter.format(Instant.parse(value))
            else formatter.format(LocalDate.parse(value).atStartOfDay(zone))
        }.getOrNull()
    }
}
