/*
 * Empty query request; every field it has comes from PageRequest.
 */
package com.brivitra.agent.qrcode.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

@Data
public class QrcodeQueryRequest extends PageRequest {
}
