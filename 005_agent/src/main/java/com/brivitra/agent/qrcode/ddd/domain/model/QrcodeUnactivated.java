/*
 * Domain entity for one generated QR code. The public constructor creates it for a batch, and
 * generated records its number and content. convertToDomain and convertToIn map it to and from
 * InQrcodeUnactivated field by field.
 */
package com.brivitra.agent.qrcode.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.partner.platform.model.InQrcodeUnactivated;

import java.util.Date;

/**
 * A generated QR code that no merchant has activated yet; its number is its row id.
 */
public class QrcodeUnactivated extends Entity<QrcodeUnactivatedId> {

    private Long batchNo;
    private String qrcodeNumber;
    private String content;
    private Long qrcodeId;
    private Date createTime;
    private Date updateTime;

    /**
     * Sets only batchNo and the two times. The id, qrcodeNumber, content and qrcodeId stay null
     * until they are assigned and generated is called.
     */
    public QrcodeUnactivated(Long batchNo) {
        this.batchNo = batchNo;
        this.createTime = new Date();
        this.updateTime = this.createTime;
    }

    private QrcodeUnactivated() {
    }

    /**
     * Can be called more than once; each call replaces the number and content and moves
     * updateTime.
     */
    public void generated(String qrcodeNumber, String content) {
        this.qrcodeNumber = qrcodeNumber;
        this.content = content;
        this.updateTime = new Date();
    }

    public static QrcodeUnactivated convertToDomain(InQrcodeUnactivated in) {
        if (in == null) {
            return null;
        }
        QrcodeUnactivated q = new QrcodeUnactivated();
        q.setId(new QrcodeUnactivatedId(in.getId()));
        q.batchNo = in.getBatchNo();
        q.qrcodeNumber = in.getQrcodeNumber();
        q.content = in.getContent();
        q.qrcodeId = in.getQrcodeId();
        q.createTime = in.getCreateTime();
        q.updateTime = in.getUpdateTime();
        return q;
    }

    public InQrcodeUnactivated convertToIn() {
        InQrcodeUnactivated in = new InQrcodeUnactivated();
        // Null-checked because a code built by the public constructor has no id until one is set.
        in.setId(getId() == null ? null : getId().getId());
        in.setBatchNo(batchNo);
        in.setQrcodeNumber(qrcodeNumber);
        in.setContent(content);
        in.setQrcodeId(qrcodeId);
        in.setCreateTime(createTime);
        in.setUpdateTime(updateTime);
        return in;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public String getQrcodeNumber() {
        return qrcodeNumber;
    }

    public String getContent() {
        return content;
    }
}
