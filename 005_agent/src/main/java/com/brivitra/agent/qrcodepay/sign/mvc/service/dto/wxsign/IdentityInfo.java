/*
 * Groups a document type, nested card and document details, and an ownership flag into one JSON
 * object.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class IdentityInfo {

  /**
   * 证件类型
   */
  @JSONField
  private String id_doc_type;

  @JSONField
  private IdCardInfo id_card_info;

  @JSONField
  private IdDocInfo id_doc_info;

  /**
   * 证件持有人是否为经营者/法人
   */
  @JSONField
  private boolean owner;
}
