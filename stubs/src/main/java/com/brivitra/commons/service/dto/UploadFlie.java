package com.brivitra.commons.service.dto;

/** Stand-in for the maker's commons library class UploadFlie: the stored key and the links of an uploaded file. */
public class UploadFlie {

    private String key;
    private String link;
    private String previewLink;
    private String aliImageId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPreviewLink() {
        return previewLink;
    }

    public void setPreviewLink(String previewLink) {
        this.previewLink = previewLink;
    }

    public String getAliImageId() {
        return aliImageId;
    }

    public void setAliImageId(String aliImageId) {
        this.aliImageId = aliImageId;
    }
}
