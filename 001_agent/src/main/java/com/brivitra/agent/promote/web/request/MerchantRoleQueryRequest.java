/*
 * Paged merchant role query that adds nothing beyond PageRequest's paging fields.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

public class MerchantRoleQueryRequest extends PageRequest {
}
