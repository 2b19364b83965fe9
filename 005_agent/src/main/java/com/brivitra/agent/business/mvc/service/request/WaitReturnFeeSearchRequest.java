package com.brivitra.agent.business.mvc.service.request;

import lombok.Data;

/**
 * WaitReturnFeeSearchRequest.
 */
@Data
public class WaitReturnFeeSearchRequest {
}
