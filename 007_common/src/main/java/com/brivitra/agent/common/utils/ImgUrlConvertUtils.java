/*
 * Rewrites a comma-separated String field of an object in place by reflection: with type 0 each
 * entry is joined to a host prefix to form a full URL, with any other type each entry is cut back
 * to the path part of its URL. The field must be declared on the object's own class, since
 * getDeclaredField does not see inherited fields. A separate method downloads an image over HTTP
 * and returns its bytes as Base64 text.
 */
package com.brivitra.agent.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * 描述：图片url前缀转换
 * 
 */
public class ImgUrlConvertUtils {
    private static final Logger log = Logger
            .getLogger(ImgUrlConvertUtils.class.getName());

    /**
     * 图片路径转换
     * 
     * @param converType
     *            0 全路径
     * @param host
     *            全路径前缀
     * @param obj
     *            数据元组
     * @param fieldName
     *            数据元组中需要转换的字段
     */
    public static void convert(int converType, String host, Object obj,
            String fieldName) {
        if (obj == null) {
            return;
        }
        Field field = null;
        try {
            field = obj.getClass().getDeclaredField(fieldName);
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        }
        if (obj == null || field == null) {
            return;
        }
        field.setAccessible(true);
        Object value = null;
        try {
            value = field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // A null, non-String or blank value leaves the field unchanged.
        if (value == null || !(value instanceof String)
                || StringUtils.isBlank((String) value)) {
            return;
        }

        // split drops trailing empty entries, so a value ending in "a,b," is written back as
        // "a,b".
        String[] strValues = ((String) value).split(",");
        if (converType == 0) {
            // Both helpers change strValues in place; the join below writes the changed array back
            // to the field.
            toUrl(host, strValues);
        } else {
            toPath(strValues);
        }
        try {
            field.set(obj, StringUtils.join(strValues, ","));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static void toUrl(String host, String[] urls) {
        if (urls == null || urls.length < 1) {
            return;
        }
        int len = urls.length;
        for (int i = 0; i < len; i++) {
            urls[i] = assemblyUrl(host, urls[i]);
        }
    }

    /**
     * 合并路径
     * 
     * @param url
     * @param path
     * @return
     */
    public static String assemblyUrl(String url, String path) {
        // Trims trailing slashes from the base and leading slashes from the path so exactly one
        // slash joins them: "base/" and "/img/a.png" give "base/img/a.png". A blank part gives "",
        // so in toUrl a blank entry becomes empty.
        if (StringUtils.isBlank(path) || StringUtils.isBlank(url)) {
            return "";
        }
        url = url.replaceFirst("/+$", "");
        path = path.replaceFirst("^/+", "");
        return url + "/" + path;
    }

    private static void toPath(String[] urls) {
        if (urls == null || urls.length < 1) {
            return;
        }
        int len = urls.length;
        for (int i = 0; i < len; i++) {
            if (StringUtils.isNotBlank(urls[i])) {
                urls[i] = getPath(urls[i]);
            }
        }
    }

    /**
     * 获取url路径
     * 
     * @param url
     * @return
     */
    private static String getPath(String url) {
        if (StringUtils.isBlank(url)) {
            return url;
        }
        try {
            URL u = new URL(url);
            // Keeps only the path, dropping scheme, host, query and fragment; text that is not an
            // absolute URL, such as "/img/a.png", throws MalformedURLException and is returned as
            // it was.
            return u.getPath();
        } catch (MalformedURLException e) {
            log.info(e.getMessage());
            return url;
        }
    }


    /**
     * 根据一个URL地址获取到流类型图片转base64
     *
     * @param urlStr
     * @return
     */
    public static String urlToBase64Stream(String urlStr) {
        HttpURLConnection conn = null;
        try {
            log.info("转换图片url:" + urlStr);
            URL url = new URL(urlStr);
            // 打开链接
            conn = (HttpURLConnection)url.openConnection();
            // 超时响应时间为5秒
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            // 通过输入流获取图片数据
            try (InputStream inputStream = conn.getInputStream()) {

                // 对字节数组Base64编码
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];// 缓冲区大小
                int n = 0;
                // The whole response body is read into memory in 4096-byte chunks before encoding.
                while (-1 != (n = inputStream.read(buffer))) {
                    output.write(buffer, 0, n);
                }
                byte[] encodeBase64 = Base64.encodeBase64(output.toByteArray());
                return new String(encodeBase64);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Any failure, including an HTTP error status that makes getInputStream throw, is printed
        // and gives null; the finally block disconnects in every case.
        return null;
    }
}
