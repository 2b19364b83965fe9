package com.brivitra.agent.business.mvc.service.request;

import lombok.Data;

/**
 * ReturnedFeeSearchRequest.
 */
@Data
public class ReturnedFeeSearchRequest {
}
