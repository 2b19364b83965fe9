package standin.channel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Part of the channel stand-ins: numbers that a channel would assign, derived from what was
 * submitted (the same input always gives the same number), and the "effective tomorrow" time the
 * gateways report for a rate change.
 */
public final class Ids {

    private Ids() {
    }

    /** n decimal digits derived from the seed, never starting with 0. */
    public static String digits(String seed, int n) {
        byte[] hash = sha256(seed == null ? "" : seed);
        StringBuilder sb = new StringBuilder(n);
        int i = 0;
        while (sb.length() < n) {
            int d = (hash[i % hash.length] & 0xff) + i / hash.length;
            sb.append(d % 10);
            i++;
        }
        if (sb.charAt(0) == '0') {
            sb.setCharAt(0, '1');
        }
        return sb.toString();
    }

    /** Lower-case hex digest (n characters) of the bytes. */
    public static String hex(byte[] content, int n) {
        byte[] hash = sha256(content == null ? new byte[0] : content);
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.substring(0, Math.min(n, sb.length()));
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Start of the next day, as yyyy-MM-dd HH:mm:ss. */
    public static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static byte[] sha256(String s) {
        return sha256(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] sha256(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
