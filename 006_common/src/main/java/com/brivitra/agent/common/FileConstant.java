/*
 * Shared string constants naming upload backends, a path separator, the spreadsheet file extension
 * and two charset names.
 */
package com.brivitra.agent.common;

public class FileConstant {
    public static final String UPLOAD_SERVICE_FASTDFS = "fastdfs";

    public static final String UPLOAD_SERVICE_PAASOSS = "paasoss";

    public static final String UPLOAD_SERVICE_ALIOSS = "alioss";

    public static final String LINUX_SLASH = "/";

    public static final String FILE_TYPE_XLS = ".xls";

    public static final String ENCODE_TYPE_UTF_8 = "UTF-8";

    public static final String ENCODE_TYPE_ISO_8859_1 = "iso-8859-1";

}
