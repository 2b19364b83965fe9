/*
 * Request pairing an onboarding application ID with the merchant number to record for it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.Data;

@Data
public class UpdateMchIdRequest {

  /**
   * 拉卡拉入驻申请ID
   */
  private Long laCaraId;

  /**
   * SP商户号
   */
  private String mchId;

  /**
   * Sets both fields at once; the empty constructor leaves both null for setters.
   */
  public UpdateMchIdRequest(Long laCaraId, String mchId) {
	this.laCaraId = laCaraId;
	this.mchId = mchId;
  }

  public UpdateMchIdRequest() {
  }
}
