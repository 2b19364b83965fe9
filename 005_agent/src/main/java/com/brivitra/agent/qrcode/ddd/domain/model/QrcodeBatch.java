/*
 * Domain entity for a QR code batch. The public constructor starts a new batch, uploadSuccess or
 * uploadFailed records the outcome, and delete marks it deleted, each one stamping updateTime.
 * convertToDomain rebuilds a batch from its InQrcodeBatch record, and convertToIn turns it back,
 * mapping both enums to and from their byte values.
 */
package com.brivitra.agent.qrcode.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.partner.platform.model.InQrcodeBatch;

import java.util.Date;

/**
 * One batch of generated, not yet activated QR codes, with the zip of their images.
 */
public class QrcodeBatch extends Entity<QrcodeBatchId> {

    private Long batchNo;
    private Long number;
    private Long creator;
    private DeleteStatus deleteStatus;
    private Status status;
    private String downloadUrl;
    private Date createTime;
    private Date updateTime;

    /**
     * Leaves the id unset, so convertToIn writes a null id until one is assigned. createTime and
     * updateTime start as the same Date object.
     */
    public QrcodeBatch(Long batchNo, Long number, Long creator, DeleteStatus deleteStatus, Status status) {
        this.batchNo = batchNo;
        this.number = number;
        this.creator = creator;
        this.deleteStatus = deleteStatus;
        this.status = status;
        this.createTime = new Date();
        this.updateTime = this.createTime;
    }

    /**
     * Used only by convertToDomain, which fills the fields directly.
     */
    private QrcodeBatch() {
    }

    /**
     * Does not check the current status, so calling it after uploadFailed turns a FAILED batch
     * into SUCCESS.
     */
    public void uploadSuccess(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        this.status = Status.SUCCESS;
        this.updateTime = new Date();
    }

    public void uploadFailed() {
        this.status = Status.FAILED;
        this.updateTime = new Date();
    }

    /**
     * Only the flag and updateTime change, so the record remains and convertToIn writes
     * deleteStatus 1.
     */
    public void delete() {
        this.deleteStatus = DeleteStatus.TRUE;
        this.updateTime = new Date();
    }

    public static QrcodeBatch convertToDomain(InQrcodeBatch in) {
        if (in == null) {
            return null;
        }
        QrcodeBatch batch = new QrcodeBatch();
        // in.getId() is unboxed into QrcodeBatchId's long parameter, so the record must carry an
        // id.
        batch.setId(new QrcodeBatchId(in.getId()));
        batch.batchNo = in.getBatchNo();
        batch.number = in.getNumber();
        batch.creator = in.getCreator();
        // Unknown or null bytes give null enums. For example, status 5 gives null, which
        // convertToIn writes back as null.
        batch.deleteStatus = DeleteStatus.of(in.getDeleteStatus());
        batch.status = Status.of(in.getStatus());
        batch.downloadUrl = in.getDownloadUrl();
        batch.createTime = in.getCreateTime();
        batch.updateTime = in.getUpdateTime();
        return batch;
    }

    public InQrcodeBatch convertToIn() {
        InQrcodeBatch in = new InQrcodeBatch();
        // Null-checked because a batch built by the public constructor has no id until one is set.
        in.setId(getId() == null ? null : getId().getId());
        in.setBatchNo(batchNo);
        in.setNumber(number);
        in.setCreator(creator);
        in.setDeleteStatus(deleteStatus == null ? null : deleteStatus.getValue());
        in.setStatus(status == null ? null : status.getValue());
        in.setDownloadUrl(downloadUrl);
        in.setCreateTime(createTime);
        in.setUpdateTime(updateTime);
        return in;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public Long getNumber() {
        return number;
    }

    public Long getCreator() {
        return creator;
    }

    public DeleteStatus getDeleteStatus() {
        return deleteStatus;
    }

    public Status getStatus() {
        return status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public enum DeleteStatus {
        FALSE((byte) 0),
        TRUE((byte) 1);

        private final Byte value;

        DeleteStatus(Byte value) {
            this.value = value;
        }

        public Byte getValue() {
            return value;
        }

        /**
         * Searches the two constants in turn. It compares with equals on the constant's value, so
         * a null argument returns null instead of throwing.
         */
        public static DeleteStatus of(Byte value) {
            for (DeleteStatus s : values()) {
                if (s.value.equals(value)) {
                    return s;
                }
            }
            return null;
        }
    }

    public enum Status {
        GENERATING((byte) 0),
        SUCCESS((byte) 1),
        FAILED((byte) 2);

        private final Byte value;

        Status(Byte value) {
            this.value = value;
        }

        public Byte getValue() {
            return value;
        }

        /**
         * The same lookup: of((byte) 2) returns FAILED, while a null or unlisted byte returns
         * null.
         */
        public static Status of(Byte value) {
            for (Status s : values()) {
                if (s.value.equals(value)) {
                    return s;
                }
            }
            return null;
        }
    }
}
