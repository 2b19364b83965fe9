/*
 * Builds 24-character ids from a 14-digit timestamp, a four-digit counter shared by all threads,
 * and random digits; refund numbers add a T prefix.
 */
package com.brivitra.agent.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成编号工具类
 */
public class GenerateUtils {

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
        // The counter runs from 1000 to 9999; the call that draws 10000 leaves the counter at
        // 10001, resets it to 1001 and uses 1000 itself.
        int c = count.getAndIncrement();
        if (c > MAX_COUNT) {
            if (count.compareAndSet(c+1, MIN_COUNT + 1)) {
                return normal(MIN_COUNT);
            }
            // Another thread won the reset, so draw again; if that also overflows, fall back to a
            // wholly random suffix.
            c = count.getAndIncrement();
            if (c <= MAX_COUNT) {
                return normal(c);
            }
            return noNormal();
        }
        return normal(c);
    }

    private static final String normal(int next) {
        SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
        int random = ((int)(Math.random() * 900000)) + 100000;
        return SIMPLE_DATE_FORMAT.format(new Date()) + next + random;
    }

    /**
     * 应对少数超高并发, 完全重复的概率基本为0
     */
    private static final String noNormal() {
        SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
        // Ten random digits keep the length equal to normal()'s four counter digits plus six
        // random digits.
        long random = ((long) (Math.random() * 9000000000L)) + 1000000000L;
        return SIMPLE_DATE_FORMAT.format(new Date()) + random;
    }



}
