/*
 * Rewrites comma-separated file references held in a String field of any object, turning stored
 * paths into full URLs under a given host or full URLs back into paths, and reads images into
 * Base64 text. The convert methods find the field by reflection, split its value, convert each
 * element in place through toUrl or toPath, which call assemblyUrl or getPath per element, and
 * write the joined result back. The ossflag variants change how paths are joined and stripped for
 * object storage. Failures are printed or logged rather than thrown, leaving the field unchanged.
 */
package com.brivitra.agent.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

public class ImgUrlConvertUtils {

    private static final Logger log = Logger.getLogger(ImgUrlConvertUtils.class.getName());

    /**
     * 传入fastdfs url前缀
     *
     * @param converType 1 urltopath 0 pathtourl
     * @param host       文件服务器域名
     * @param obj
     * @param fieldName  字段名
     */
    public static void convert(int converType, String host, Object obj, String fieldName) {
        // Only fields declared on the object's own class are found, not inherited ones; a missing
        // field, a null object, or an unreadable, null, non-String or blank value leaves the
        // object unchanged.
        Field field = null;

        try {
            if (null != obj) {
                field = obj.getClass().getDeclaredField(fieldName);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (null == obj || null == field) {
            return;
        }
        field.setAccessible(true);
        Object value = null;

        try {
            value = field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (null != value && value instanceof String) {
            String str = (String) value;
            if (StringUtils.isBlank(str)) {
                return;
            }
            // Trailing empty elements are dropped by split, so "a,b," is written back as "a,b".
            String[] strValues = str.split(",");
            //如果是0 将path 转Url
            if (0 == converType) {
                toUrl(host, strValues);
            } else { //1 将Url转 path
                // Every converType other than 0 takes this branch, not only 1.
                toPath(strValues);
            }

            try {
                field.set(obj, StringUtils.join(strValues, ","));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 传入fastdfs url前缀
     *
     * @param converType 1 urltopath 0 pathtourl
     * @param host       文件服务器域名
     * @param obj
     * @param fieldName  字段名
     * @param ossflag    1 oss
     */
    public static void convert(int converType, String host, Object obj, String fieldName, int ossflag) {
        // Same steps as the four-argument convert; ossflag 0 selects exactly its conversions, any
        // other value the object-storage variants.
        Field field = null;

        try {
            if (null != obj) {
                field = obj.getClass().getDeclaredField(fieldName);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (null == obj || null == field) {
            return;
        }
        field.setAccessible(true);
        Object value = null;

        try {
            value = field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (null != value && value instanceof String) {
            String str = (String) value;
            if (StringUtils.isBlank(str)) {
                return;
            }
            String[] strValues = str.split(",");
            //如果是0 将path 转Url
            if (0 == converType) {
                if (ossflag == 0) {
                    toUrl(host, strValues);
                } else {
                    toUrl(host, strValues, ossflag);
                }
            } else { //1 将Url转 path
                if (ossflag == 0) {
                    toPath(strValues);
                } else {
                    toPath(strValues, ossflag);
                }
            }

            try {
                field.set(obj, StringUtils.join(strValues, ","));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    private static void toUrl(String host, String[] urls) {
        if (null == urls || urls.length < 1) {
            return;
        }
        // Blank elements come back as empty strings, because assemblyUrl returns "" for a blank
        // path.
        for (int i = 0, len = urls.length; i < len; i++) {
            urls[i] = assemblyUrl(host, urls[i]);
        }
    }

    private static void toUrl(String host, String[] urls, int ossflag) {
        if (null == urls || urls.length < 1) {
            return;
        }
        for (int i = 0, len = urls.length; i < len; i++) {
            urls[i] = assemblyUrl(host, urls[i], ossflag);
        }
    }

    //拼接url host URL前缀地址 path  路径
    public static String assemblyUrl(String url, String path) {
        // A blank host or path gives an empty string rather than a partial URL.
        if (StringUtils.isBlank(path) || StringUtils.isBlank(url)) {
            return "";
        }
        // Leading slashes are stripped only from paths containing M00; others keep them, so host H
        // and path /x/a.jpg give H//x/a.jpg, while group1/M00/a.jpg gives H/group1/M00/a.jpg.
        if (path.indexOf("M00") != -1) {
            path = path.replaceFirst("^/+", "");
        }
        // Trailing slashes on the host are always removed before the single joining slash.
        url = url.replaceFirst("/+$", "");
        return url + "/" + path;
    }

    /**
     * 拼接Url
     *
     * @param url
     * @param path
     * @param ossflag 是否为oss
     */
    public static String assemblyUrl(String url, String path, int ossflag) {
        if (StringUtils.isBlank(path) || StringUtils.isBlank(url)) {
            return "";
        }
        // With ossflag 0 slashes are trimmed on both sides for every path, unlike the two-argument
        // overload.
        if (ossflag == 0) {
            url = url.replaceFirst("/+$", "");
            path = path.replaceFirst("^/+", "");
        } else {
            url = url.replaceFirst("/+$", "");
            // Paths without M00 are joined as they are, leading slashes included.
            if (path.indexOf("M00") != -1) {
                // Keeps only the text after the first M00, up to any second M00, then URL-encodes
                // it so path separators become %2F: group1/M00/00/01/a.jpg becomes
                // 00%2F01%2Fa.jpg.
                String[] str = path.split("M00");
                path = str[1];
                path = path.replaceFirst("^/+", "");
                try {
                    path = URLEncoder.encode(path, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    log.info("url 转码失败");
                }
            }
            log.info("最终回显url====" + path);
        }
        return url + "/" + path;
    }

    private static void toPath(String[] urls) {
        if (null == urls || urls.length < 1) {
            return;
        }
        for (int i = 0, len = urls.length; i < len; i++) {

            if (StringUtils.isNotBlank(urls[i])) {
                urls[i] = getPath(urls[i]);
            }

        }
    }

    private static void toPath(String[] urls, int ossflag) {
        if (null == urls || urls.length < 1) {
            return;
        }
        if (ossflag != 0) {
            for (int i = 0, len = urls.length; i < len; i++) {

                if (StringUtils.isNotBlank(urls[i])) {
                    urls[i] = getPath(urls[i]);
                    // Drops everything through "imagefiles" plus the one character after it (10
                    // letters + 1 = 11), so a URL whose path is /imagefiles/a/b.jpg yields
                    // a/b.jpg.
                    if (urls[i].indexOf("imagefiles") != -1) {
                        urls[i] = urls[i].substring(urls[i].indexOf("imagefiles") + 11);
                    }
                }
            }
        } else {
            // ossflag 0 behaves like the single-argument toPath.
            for (int i = 0, len = urls.length; i < len; i++) {

                if (StringUtils.isNotBlank(urls[i])) {
                    urls[i] = getPath(urls[i]);
                }
            }
        }
    }

    /**
     * Returns only the path component of an absolute URL, dropping scheme, host and query; text
     * that is not an absolute URL, such as group1/M00/a.jpg, raises MalformedURLException and is
     * returned unchanged, so values already in path form pass through.
     */
    private static String getPath(String url) {
        if (StringUtils.isBlank(url)) {
            return url;
        }
        try {
            URL u = new URL(url);
            return u.getPath();
        } catch (MalformedURLException e) {
            log.info(e.getMessage());
        }
        return url;
    }

    /**
     * Reads the whole image into memory and returns it Base64-encoded, or null on any failure.
     * Connecting and each read are capped at 5 seconds.
     */
    public static String urlToBase64Stream(String urlStr) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            log.info("转换图片url:" + urlStr);
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            //设置userAgent
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            //通过输入流获取图片数据
            inputStream = conn.getInputStream();
            // 得到图片的二进制数据，以二进制封装得到数据，具有通用性
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The body is buffered whole in memory in 4 KB reads until read returns -1; an error
            // status already made getInputStream throw, which ends in null.
            byte[] buffer = new byte[4096];
            int n = 0;
            while (-1 != (n = inputStream.read(buffer))) {
                output.write(buffer, 0, n);
            }
            // encodeBase64(byte[]) produces one unbroken string with no line separators; its bytes
            // are ASCII, so the default charset decodes them correctly.
            byte[] encodeBase64 = Base64.encodeBase64(output.toByteArray());
            //byte[]字节数组转换成base64字符
            return new String(encodeBase64);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the stream is closed and the connection
            // released before returning.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * The caller keeps ownership of the stream: it is read to the end but not closed. A null
     * stream or read error yields null.
     */
    public static String streamToBase64(InputStream inputStream) {
        try {

            // 得到图片的二进制数据，以二进制封装得到数据，具有通用性
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n = 0;
            while (-1 != (n = inputStream.read(buffer))) {
                output.write(buffer, 0, n);
            }
            byte[] encodeBase64 = Base64.encodeBase64(output.toByteArray());
            //byte[]字节数组转换成base64字符
            return new String(encodeBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
