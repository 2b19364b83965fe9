/*
 * Carries an identity document's photo, holder name, number and validity dates; the name and
 * number are the only fields marked EncryptField.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.annotation.EncryptField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * These annotations together allow both builder use and empty construction followed by setters.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class IdDocInfo {
  /**
   * 证件照片
   */
  @JSONField
  private String id_doc_copy;
  /**
   * 证件姓名
   */
  @JSONField
  @EncryptField
  private String id_doc_name;
  /**
   * 证件号码
   */
  @JSONField
  @EncryptField
  private String id_doc_number;
  /**
   * 证件有效期开始时间
   */
  @JSONField
  private String doc_period_begin;
  /**
   * 证件有效期结束时间
   */
  @JSONField
  private String doc_period_end;
}
