package com.brivitra.agent.common.utils;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Start and end of a day, and conversion between Date and LocalDateTime, in the system time zone.
 */
public class LocalDateTimeUtils {

    public static Date getDayStart() {
        return getDayStart(LocalDateTime.now());
    }

    public static Date getDayEnd() {
        return getDayEnd(LocalDateTime.now());
    }

    /** 00:00:00.000 of the day. */
    public static Date getDayStart(LocalDateTime time) {
        return toDate(time.toLocalDate().atStartOfDay());
    }

    /** 23:59:59.999 of the day. */
    public static Date getDayEnd(LocalDateTime time) {
        return toDate(time.toLocalDate().atTime(LocalTime.of(23, 59, 59, 999_000_000)));
    }

    public static LocalDateTime dateToLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    private static Date toDate(LocalDateTime time) {
        return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
    }
}
