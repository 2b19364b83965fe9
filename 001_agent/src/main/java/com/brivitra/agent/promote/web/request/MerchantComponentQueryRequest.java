/*
 * Adds no fields, so it carries only what PageRequest defines.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

public class MerchantComponentQueryRequest extends PageRequest {


}
