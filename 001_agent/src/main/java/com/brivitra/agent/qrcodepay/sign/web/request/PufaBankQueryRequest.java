/*
 * Paged query filter that adds a merchant name and a status byte to the paging fields it inherits
 * from PageRequest.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PufaBankQueryRequest extends PageRequest {

    //商户名称
    private String merchantName;

    //状态
    private Byte status;

}
