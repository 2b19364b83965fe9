/*
 * Holds one merchant's signing record for the bestpoly channel (identity, licence, settlement bank
 * card, rate, image references, status and timestamps) and pairs it with two enums that map a
 * numeric status code to a pair of display labels. A stored code is turned into an enum constant
 * through each enum's getByValue, which scans the constants in declaration order.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field listed, so
 * adding a field also changes equality.
 */
@Data
public class SignBestPolyMerchant {
    private Long id;
    private Long merchantId;
    private String merchantNo;
    private String bestpolyMchNo ;
    private String merchantName ;
    private String merchantNameShort ;
    private String businessScope ;
    private String businessTerm ;
    private String identityCardUserName ;
    private String identityCardNo ;
    private String mccCode ;
    private String busiLicenseNo ;
    private String busiLicenseUserName ;
    private String licenseType ;
    private String contactPhone ;
    private String provinceCode ;
    private String cityCode ;
    private String businessAddress ;
    private String settleBankName ;
    private String settleBankNo ;
    private String settleBankcardNo ;
    private String settleBankcardUserName ;
    private String settleBankcardLineNumber;
    private String settleBankcardFinanceAreaCode ;
    private String settlePhoneNo ;
    private String merchantTxnRate ;
    private String merchantTxnSettlePeriod ;
    private String agentMerchantCode ;
    private String identityCardFrontPic ;
    private String identityCardReversePic ;
    private String licensePic ;
    private String storeInteriorPic ;
    private String storeSignBoardPic ;
    private Date createTime;
    private Date updateTime;
    /**
     * Stored as Integer while both enums key on Byte, so a caller converts before lookup; for
     * example status 3 passed through byteValue() resolves to THIRD_AUDITING.
     */
    private Integer status;
    private String merchantType;
    private String settlementType;
    private String ossKey;

    /**
     * Codes 0 to 8, each carrying two labels that are identical in every constant.
     */
    public enum BestPolySignedStatus {
        NO_OPEN((byte) 0, "未开通", "未开通"),
        SIGNED((byte) 1, "签约成功", "签约成功"),
        SIGNED_FAILER((byte) 2, "签约失败", "签约失败"),
        THIRD_AUDITING((byte) 3, "第三方审核中", "第三方审核中"),
        ACCOUNT_SUCCESS((byte) 4, "开户成功", "开户成功"),
        ACCOUNT_FAILER((byte) 5, "开户失败", "开户失败"),
        APPLY_SUCCESS((byte) 6, "商户认证成功", "商户认证成功"),
        APPLY_FAILER((byte) 7, "商户认证失败", "商户认证失败"),
        APPLYING((byte) 8, "商户认证中", "商户认证中");
        public final Byte value;
        public final String name;
        public final String highname;

        BestPolySignedStatus(Byte value, String name, String highname) {
            this.value = value;
            this.name = name;
            this.highname = highname;
        }

        /**
         * Returns null when no code matches, including for a null argument, since
         * Byte.equals(null) is false, so callers must null-check the result.
         */
        public static BestPolySignedStatus getByValue(Byte value) {
            for (BestPolySignedStatus status : BestPolySignedStatus.values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Same codes 0 to 8 as the older enum plus code 9; the older enum's getByValue returns null
     * for 9.
     */
    public enum BestPolySignedStatusNew {
        NO_OPEN((byte) 0, "未开通", "未开通"),
        SIGNED((byte) 1, "签约成功", "签约成功"),
        SIGNED_FAILER((byte) 2, "签约失败", "签约失败"),
        THIRD_AUDITING((byte) 3, "第三方审核中", "第三方审核中"),
        ACCOUNT_SUCCESS((byte) 4, "开户成功", "开户成功"),
        ACCOUNT_FAILER((byte) 5, "开户失败", "开户失败"),
        APPLY_SUCCESS((byte) 6, "商户认证成功", "商户认证成功"),
        APPLY_FAILER((byte) 7, "商户认证失败", "商户认证失败"),
        APPLYING((byte) 8, "商户认证中", "商户认证中"),
        /**
         * The only constant whose name and highname differ: highname repeats THIRD_AUDITING's
         * label, so code 9 shows as that state wherever highname is displayed.
         */
        APPLYING_UNKNOWN((byte) 9, "处理中", "第三方审核中");
        public final Byte value;
        public final String name;
        public final String highname;

        BestPolySignedStatusNew(Byte value, String name, String highname) {
            this.value = value;
            this.name = name;
            this.highname = highname;
        }

        /**
         * Same scan and null result as the older lookup, but also resolves code 9.
         */
        public static BestPolySignedStatusNew getByValue(Byte value) {
            for (BestPolySignedStatusNew status : SignBestPolyMerchant.BestPolySignedStatusNew.values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }
}
