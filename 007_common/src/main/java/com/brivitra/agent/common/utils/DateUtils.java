/*
 * Static date helpers built on Calendar and SimpleDateFormat: formatting and parsing in
 * yyyy-MM-dd, shifting a date by a number of units, snapping to the start or end of a day or
 * month, and building ordered maps keyed by each month or day of a range with value 0 for callers
 * to fill in. dateOperation is the shared shifting step used by getFirstDate, countMonth and
 * countDays. Each method creates its own formatter, so no formatter is shared between threads.
 */
package com.brivitra.agent.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DateUtils {

    /**
     * 时间格式(yyyy-MM-dd)
     */
    private final static String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 根据日期自动转换为字符 yyyy-MM-dd
     * @return
     */
    public static String format(Date date) {
        return format(date,DATE_FORMAT);
    }
    /**
     * 根据日期自动转换为字符串
     * @return
     */
    public static String format(Date date, String format) {
        // A null date gives null rather than an exception.
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 获取time时间;
     * 操作条件：多少 （日/月/年）前/后date;
     *
     * @return
     */
    public static Date dateOperation(int time, String p_abbrev, Date date) {
        // The unit must be exactly "minute", "day", "month" or "year"; any other unit, including null,
        // returns the same instant. A negative time moves backwards. A null date is caught and
        // null is returned.
        try {
            // Uses the default time zone, and Calendar.add clamps the day when a month is shorter,
            // so adding 1 month to the 31st of a 30-day-preceding month lands on that month's last
            // day.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            if (p_abbrev != null && !Objects.equals(p_abbrev, "")
                    && p_abbrev.equals("day")) {
                calendar.add(Calendar.DAY_OF_MONTH, time);
            } else if (p_abbrev != null && !Objects.equals(p_abbrev, "")
                    && p_abbrev.equals("month")) {
                calendar.add(Calendar.MONTH, time);
            } else if (p_abbrev != null && !Objects.equals(p_abbrev, "")
                    && p_abbrev.equals("year")) {
                calendar.add(Calendar.YEAR, time);
            } else if ("minute".equals(p_abbrev)) {
                calendar.add(Calendar.MINUTE, time);
            }

            date = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Same shift as dateOperation with "day" but without its catch, so a null date throws here
     * instead of coming back as null.
     */
    public static Date getNextDay(Date date, int num)  {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, num);
        return calendar.getTime();
    }

    /**
     * 获取偏移后日期所在月的首日
     *
     * @return
     */
    public static String getFirstDate(int time, String p_abbrev, Date date) {
        Calendar cl = new GregorianCalendar();
        /**
         * 先按偏移量计算日期，再取该月首日
         */

        Date dateTime = dateOperation(time, p_abbrev, date);

        cl.setTime(dateTime);
        // Only year, month and day are set, so the time of day is kept in the Calendar, but the
        // yyyy-MM-dd output drops it.
        cl.set(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), 1);

        return new SimpleDateFormat(DATE_FORMAT).format(cl.getTime());
    }

    /**
     * 获取两个时间段的所有月份
     *
     * @return
     */
    public static Map<String, Integer> countMonth(String beginDate, String endDate) {
        Map<String, Integer> monthMap = new LinkedHashMap<>();
        try {

            Calendar cl = Calendar.getInstance();
            Calendar cal1 = new GregorianCalendar();
            Calendar cal2 = new GregorianCalendar();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);

            // The guard passes unless both strings are empty; a single empty or null string
            // reaches parse, whose exception is caught below and leaves the map empty.
            if (!"".equals(beginDate) || !"".equals(endDate)) {
                cal1.setTime(format.parse(beginDate));
                cal2.setTime(format.parse(endDate));
                // Counts months inclusively from endDate up to beginDate, so beginDate is taken as
                // the later one: begin in month 5 and end in month 3 of one year give 0*12 + (5-3)
                // + 1 = 3. If begin is earlier, sum is 0 or less and no key is added.
                int sum = ((cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR))
                        * 12 + (cal1.get(Calendar.MONTH) - cal2
                        .get(Calendar.MONTH))) + 1;
                int i = 0;
                //最多获取13个月的数据
                while (i < sum && i<13) {
                    // Steps forward from cal2, the endDate, and snaps each month to its first day,
                    // so keys are yyyy-MM in ascending order, kept by the LinkedHashMap.
                    cl.setTime(dateOperation(i, "month", cal2.getTime()));
                    cl.set(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), 1);
                    monthMap.put(sdf.format(cl.getTime()), 0);
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthMap;
    }

    /**
     * 获取两个时间段的所有时间
     *
     * @return
     */
    public static Map<String, Object> countDays(Date beginDate, Date endDate, int days) {
        Map<String, Object> dayMap = new LinkedHashMap<>();
        Calendar cl = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        if (beginDate != null && endDate != null) {
            try {
                Calendar cal1 = new GregorianCalendar();
                Calendar cal2 = new GregorianCalendar();
                cal1.setTime(beginDate);
                cal2.setTime(endDate);
                // Milliseconds between the dates, divided by one day and truncated, plus one:
                // begin at 00:00 on day 1 and end at 23:59:59 on day 4 give 3 + 1 = 4 keys, day 1
                // through day 4.
                long sum = (endDate.getTime() - beginDate.getTime()) / (1000 * 60 * 60 * 24L)+1;
                int i = 0;
                while (i < sum) {
                    cl.setTime(dateOperation(i, "day", cal1.getTime()));
                    cl.set(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), cl
                            .get(Calendar.DAY_OF_MONTH));
                    dayMap.put(sdf.format(cl.getTime()), 0);
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (days != 0) {
            Date now = new Date();
            Date last = new Date(now.getTime()-((days-1)*(1000 * 60 * 60 * 24L)));
            if (days == 2) {// 这里找了昨天
                cl.setTime(dateOperation(0, "day", last));
                cl.set(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), cl.get(Calendar.DAY_OF_MONTH));
                dayMap.put(sdf.format(cl.getTime()), 0);
            } else {
                int i = 0;
                while (i < days) {
                    cl.setTime(dateOperation(i, "day", last));
                    cl.set(cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), cl.get(Calendar.DAY_OF_MONTH));
                    dayMap.put(sdf.format(cl.getTime()), 0);
                    i++;
                }
            }
        }
        return dayMap;
    }

    /**
     * 返回参数字段最早日期时间 yyyy-MM-dd 00:00:00
     *
     * @param startTime 开始日期
     * @return
     */
    public static Date getStartTime(Date startTime) {

        Date currentDate = null;
        // Formats the day, appends 00:00:00 and parses it back, so the result is midnight at the
        // start of that day in the default time zone.
        String dateStr = getStartTimeToString(startTime);
        try {
            currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
        return currentDate;
    }

    /**
     * 返回参数字段最早日期时间 yyyy-MM-dd 00:00:00 String
     *
     * @param startTime 开始日期
     * @return
     */
    public static String getStartTimeToString(Date startTime) {
        Calendar todayEnd = new GregorianCalendar();
        todayEnd.setTime(startTime);

        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(todayEnd.getTime());
        dateStr = dateStr + " 00:00:00";
        return dateStr;
    }

    /**
     * 返回参数字段最后日期时间 yyyy-MM-dd 23:59:59
     *
     * @param endTime 结束日期
     * @return
     */
    public static Date getEndTime(Date endTime) {

        Date currentDate = null;
        // Gives 23:59:59 with zero milliseconds on the same day, built the same way as
        // getStartTime.
        String dateStr = getEndTimeToString(endTime);
        try {
            currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
        return currentDate;
    }

    /**
     * 将字符串转换为日期
     *
     * @return
     */
    public static Date stringCovertDate(String currentDate) throws Exception {
        // Parse errors go to the caller; SimpleDateFormat is lenient by default, so an
        // out-of-range field such as month 13 rolls into the next year instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(currentDate);
    }

    /**
     * 返回一年后的当前时间
     * @return
     */
    public static Date getNextYear() {
        // Only the year changes; month, day and time of day stay those of now.
        Calendar curr = Calendar.getInstance();
        curr.set(Calendar.YEAR, curr.get(Calendar.YEAR) + 1);
        return curr.getTime();
    }

    /**
     * 返回参数字段最后日期时间 yyyy-MM-dd 23:59:59 String
     *
     * @param endTime 结束日期
     * @return
     */
    public static String getEndTimeToString(Date endTime) {
        Calendar todayEnd = new GregorianCalendar();
        todayEnd.setTime(endTime);

        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(todayEnd.getTime());
        dateStr = dateStr + " 23:59:59";
        return dateStr;
    }

    /**
     * 两个时间相差的天数（按秒计算，不足一天按一天计）
     * Whole days from start to end, counted in seconds and rounded up, so any end after start
     * gives at least 1 and an end at or before start gives 0 or less.
     */
    public static int daysBetweenBySecond(Date start, Date end) {
        // Division by 1000 truncates first, so sub-second parts are dropped; 1.5 days is 129600 s,
        // 129600 / 86400.0 = 1.5, and ceil gives 2.
        long seconds = (end.getTime() - start.getTime()) / 1000;
        return (int) Math.ceil(seconds / 86400.0);
    }
}
