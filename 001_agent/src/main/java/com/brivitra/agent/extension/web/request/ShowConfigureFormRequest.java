/*
 * Request bean for poster settings: whether users may download the poster, the poster link, its
 * OSS address and a payEntry value. It only holds values, with a plain setter and getter per field
 * and no checks or defaults, so any field may be null.
 */
package com.brivitra.agent.extension.web.request;

public class ShowConfigureFormRequest {
    /**
     * 是否允许用户下载海报
     */
    private Byte status;
    /**
     * 海报链接
     */
    private String posterUrl;

    /**
     * OSS地址
     */
    private String posterOss;

    private Byte payEntry;

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPosterOss(String posterOss) {
        this.posterOss = posterOss;
    }

    public void setPayEntry(Byte payEntry) {
        this.payEntry = payEntry;
    }

    public Byte getStatus() {
        return status;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPosterOss() {
        return posterOss;
    }

    public Byte getPayEntry() {
        return payEntry;
    }
}
