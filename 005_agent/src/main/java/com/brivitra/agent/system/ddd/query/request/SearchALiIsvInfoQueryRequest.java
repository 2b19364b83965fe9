package com.brivitra.agent.system.ddd.query.request;

import lombok.Data;

/**
 * SearchALiIsvInfoQueryRequest.
 */
@Data
public class SearchALiIsvInfoQueryRequest {
}
