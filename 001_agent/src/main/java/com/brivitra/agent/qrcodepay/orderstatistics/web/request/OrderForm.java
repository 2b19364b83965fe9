/*
 * Declares no fields of its own and carries only the paging inherited from PageRequest.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderForm extends PageRequest {

}
