/*
 * Result of a merchant name check, returned as one boolean flag.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

@Data
public class MerchantNameCheckResponse {
    //是否重复
    private boolean repeat;

}
