/*
 * Holds a merchant certificate's details as plain strings, with each field bound to a snake_case
 * JSON key by fastjson, so the Java names stay camelCase while the serialized form uses keys such
 * as cert_number.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Lombok generates the getters and setters that fastjson reads and writes.
 */
@Data
public class CertificateInfo {


  /**
   * 证书照片
   */
  @JSONField(name = "cert_copy")
  private String certCopy;

  /**
   * 证书类型
   */
  @JSONField(name = "cert_type")
  private String certType;

  /**
   * 证书号码
   */
  @JSONField(name = "cert_number")
  private String certNumber;

  /**
   * 商户名称
   */
  @JSONField(name = "merchant_name")
  private String merchantName;

  /**
   * 注册地址
   */
  @JSONField(name = "company_address")
  private String companyAddress;

  /**
   * 法人姓名
   */
  @JSONField(name = "legal_person")
  private String legalPerson;

  /**
   * 证书有效期开始时间
   */
  @JSONField(name = "period_begin")
  private String periodBegin;

  /**
   * 证书有效期结束时间
   */
  @JSONField(name = "period_end")
  private String periodEnd;
}
