/*
 * Paged role list query with no filters beyond PageRequest's inherited paging.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

@Data
public class RoleListQueryRequest extends PageRequest {
}
