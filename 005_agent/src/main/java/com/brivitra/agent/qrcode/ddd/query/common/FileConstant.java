/*
 * Shared string constants; the "fastdfs" value is compared with the upload system setting to
 * choose the download host.
 */
package com.brivitra.agent.qrcode.ddd.query.common;

public class FileConstant {

    public static final String UPLOAD_SERVICE_FASTDFS = "fastdfs";
    /**
     * 服务器目录反正斜杠
     */
    public static final String LINUX_SLASH = "/";
    public static final String FILE_TYPE_XLS = ".xls";
    public static final String ENCODE_TYPE_UTF_8 = "UTF-8";
    public static final String ENCODE_TYPE_ISO_8859_1 = "iso-8859-1";

}
