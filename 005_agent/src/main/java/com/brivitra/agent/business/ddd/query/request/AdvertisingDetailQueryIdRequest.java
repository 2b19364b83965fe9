package com.brivitra.agent.business.ddd.query.request;

import lombok.Data;

/**
 * AdvertisingDetailQueryIdRequest.
 */
@Data
public class AdvertisingDetailQueryIdRequest {
}
