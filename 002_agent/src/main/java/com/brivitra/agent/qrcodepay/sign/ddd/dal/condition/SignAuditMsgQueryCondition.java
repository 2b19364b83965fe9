/*
 * Plain filter naming one merchant ID and one pay channel ID, both nullable.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import lombok.Data;

@Data
public class SignAuditMsgQueryCondition {

  /**
   * 商户ID
   */
  private Long merchantId;

  /**
   * 通道ID
   */
  private Long payChannelId;
}
