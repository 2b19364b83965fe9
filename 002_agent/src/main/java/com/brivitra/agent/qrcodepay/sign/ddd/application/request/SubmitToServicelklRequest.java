/*
 * Request holding one onboarding application ID; the no-argument constructor leaves it null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.Data;

@Data
public class SubmitToServicelklRequest {

	public SubmitToServicelklRequest(Long laCaraId) {
		this.laCaraId = laCaraId;
	}

	/**
   * 拉卡拉入驻申请ID
   */
  private Long laCaraId;

  public SubmitToServicelklRequest() {
  }
}
