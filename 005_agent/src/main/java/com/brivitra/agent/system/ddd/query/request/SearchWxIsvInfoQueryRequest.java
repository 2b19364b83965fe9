package com.brivitra.agent.system.ddd.query.request;

import lombok.Data;

/**
 * SearchWxIsvInfoQueryRequest.
 */
@Data
public class SearchWxIsvInfoQueryRequest {
}
