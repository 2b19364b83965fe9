/*
 * Generates time-based identifiers: a yyyyMMddHHmmss timestamp followed by a shared counter from
 * 1000 to 9999 and six random digits, or, when the counter has passed 9999 and cannot be reset,
 * ten random digits instead. Refund numbers add the prefix T. The counter is a static
 * AtomicInteger shared by all callers, and the single formatter is used only under its own lock.
 */
package com.brivitra.agent.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class GenerateUtils {

    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    private static final int MAX_COUNT = 9999;
    private static final int MIN_COUNT = 1000;
    private static AtomicInteger count = new AtomicInteger(MIN_COUNT);

    private static final String REFUND_ORDER_NUMBER_PREFIX = "T";


    public static final String generateRequestId() {
        return generate();
    }

    public static final String generateRefundNO() {
        return REFUND_ORDER_NUMBER_PREFIX + generate();
    }


    private static final String generate() {
        // 获取count自增前的值
        int c = count.getAndIncrement();
        // 超出上限时通过CAS重置计数
        if (c > MAX_COUNT) {
            // Takes MIN_COUNT and resets the counter past it only if no other thread has
            // incremented since. Otherwise it takes another number, and if that is still over the
            // limit it uses the all-random form.
            if (count.compareAndSet(c + 1, MIN_COUNT + 1)) {
                return normal(MIN_COUNT);
            } else {
                c = count.getAndIncrement();
                if (c > MAX_COUNT) {
                    return noNormal();
                } else {
                    return normal(c);
                }
            }
        } else {
            return normal(c);
        }
    }

    private static final String normal(int next) {
        // Example: next 1000 gives the 14-digit timestamp, "1000" and six digits from 100000 to
        // 999999, 24 characters in all; noNormal also gives 14 + 10 = 24.
        int random = (int) (Math.random() * 900000) + 100000;
        return formatNow() + next + random;
    }

    private static final String noNormal() {
        long random = (long) (Math.random() * 9000000000L) + 1000000000;
        return formatNow() + random;
    }

    private static String formatNow() {
        // SimpleDateFormat keeps internal state while formatting, so the shared instance is only
        // touched inside this lock.
        synchronized (SIMPLE_DATE_FORMAT) {
            return SIMPLE_DATE_FORMAT.format(new Date());
        }
    }

}
