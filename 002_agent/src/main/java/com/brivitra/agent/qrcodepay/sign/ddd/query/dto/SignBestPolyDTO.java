/*
 * Carries one merchant's signing record as a read-side query result: identity, licence, contact,
 * address, settlement bank card, rate and settle period, picture references, a status, and the
 * nested signed-product details; the class holds no logic of its own.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * also compares the nested product object.
 */
@Data
public class SignBestPolyDTO {

   private Long id;

   private Long merchantId;

   private String merchantNo;

   private String bestpolyMchNo;

   /**
    * A wrapper Byte rather than a primitive, so null stays distinct from any set value.
    */
   private Byte agreed;

   private String merchantType;

   private String merchantName;

   private String merchantNameShort;

   private String businessScope;

   private String businessTerm;

   private String identityCardUserName;

   private String identityCardNo;

   private String mccCode;

   private String mccText;

   private String busiLicenseUserName;

   private String busiLicenseNo;

   private String licenseType;

   private String contactPhone;

   private String provinceCode;

   private String cityCode;

   private String addressText;

   private String businessAddress;

   private String settleBankName;

   private String settleBankNo;

   private String settleBankcardNo;

   private String settleBankcardUserName;

   private String settleBankcardLineNumber;

   private String settleBankcardFinanceAreaCode;

   private String settlePhoneNo;

   /**
    * Kept as text, so nothing here parses, validates or rounds the rate.
    */
   private String merchantTxnRate;

   private String merchantTxnSettlePeriod;

   private String identityCardFrontPic;

   private String identityCardReversePic;

   private String licensePic;

   private String storeInteriorPic;

   private String storeSignBoardPic;

   /**
    * Nullable Integer; an unset status reads as null, not zero.
    */
   private Integer status;

   /**
    * 签约流程用户签约产品信息
    */
   private SignBestPolyProdDto signBestPolyProdDto;

}
