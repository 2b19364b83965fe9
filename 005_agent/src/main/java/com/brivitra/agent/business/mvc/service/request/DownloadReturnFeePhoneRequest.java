package com.brivitra.agent.business.mvc.service.request;

import lombok.Data;

/**
 * DownloadReturnFeePhoneRequest.
 */
@Data
public class DownloadReturnFeePhoneRequest {
}
