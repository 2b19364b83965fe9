/*
 * Lists one customer-service staff member by id, name and mobile phone.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerServiceAllResponse {

    private Long id;
    private String name;
    private String mobilePhone;
}
