package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record with the long columns, InNoticeWithBLOBs (table `notice`).
 */
public class InNoticeWithBLOBs extends InNotice {
    private String attachment;
    private String content;
    private String title;

    public String getAttachment() { return attachment; }
    public void setAttachment(String attachment) { this.attachment = attachment; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
