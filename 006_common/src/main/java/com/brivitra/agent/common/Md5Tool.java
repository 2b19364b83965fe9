/*
 * Computes MD5 digests as 32 lowercase hex characters; getSerno hashes four strings joined with no
 * separator.
 */
package com.brivitra.agent.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

public class Md5Tool {
    private static Logger log = Logger.getLogger(Md5Tool.class.getName());

    public static String getSerno(String appKey, String accessKey, String token, String sig) {
        // With no separator, ("ab","c",...) and ("a","bc",...) give the same digest.
        return getMD5Hex(appKey + accessKey + token + sig);
    }

    public static String getMD5Hex(String str) {
        MessageDigest md = null;
        StringBuilder sb = new StringBuilder();
        byte[] tmpByte = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            log.warning("NoSuchAlgorithmException" + e);
        }
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // setting.
        md.update(str.getBytes());
        tmpByte = md.digest();
        for (byte aTmpByte : tmpByte) {
            // Pads bytes below 16 with a zero so each byte gives two hex characters, e.g. 0x0a
            // gives 0a.
            if ((aTmpByte & 0xff) < 16) {
                sb.append("0");
            }
            sb.append(Long.toString(aTmpByte & 0xff, 16));
        }
        return sb.toString();
    }
}
