/*
 * Carries the photos, name, number and validity dates of an identity card; the bare JSONField
 * annotations keep the snake_case field names as the JSON keys.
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
 * NoArgsConstructor stops Lombok from adding the constructor that Builder needs, so
 * AllArgsConstructor must stay for the builder to compile.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class IdCardInfo {
  /**
   * 身份证人像面照片
   */
  @JSONField
  private String id_card_copy;
  /**
   * 身份证国徽面照片
   */
  @JSONField
  private String id_card_national;
  /**
   * 身份证姓名
   */
  @JSONField
  @EncryptField
  private String id_card_name;
  /**
   * 身份证号码
   */
  @JSONField
  @EncryptField
  private String id_card_number;
  /**
   * 身份证有效期开始时间
   */
  @JSONField
  private String card_period_begin;
  /**
   * 身份证有效期结束时间
   */
  @JSONField
  private String card_period_end;

}
