/*
 * Query request holding an optional CustomerServiceCommon filter of enable flag, mobile phone and
 * name, plus PageRequest's inherited fields.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerServiceQueryRequest extends PageRequest{

    private CustomerServiceCommon customerServiceCommon;

    @Getter
    @Setter
    public static class CustomerServiceCommon{
        private Integer enable;
        private String mobilePhone;
        private String name;
    }

}
