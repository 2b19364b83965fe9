/*
 * Input for a new customer service account, nested under customerServiceCommon; only name and
 * mobilePhone are checked.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
public class CustomerServiceCreateFormRequest {

    @Valid
    @NotNull(message = "{required.message}")
    private CustomerServiceCommon customerServiceCommon;

    @Getter
    @Setter
    public static class CustomerServiceCommon {

        @NotBlank(message = "{required.message}")
        private String name;

        /**
         * The pattern needs exactly 11 digits, a leading 1 and a second digit from 3 to 9:
         * 13000000000 passes, 12000000000 fails.
         */
        @NotBlank(message = "{phone.null}")
        @Pattern(regexp="^(1[3456789][0-9])\\d{8}$", message = "{phone.format.error}")
        private String mobilePhone;

        private String email;

        private Integer sex;

        private Integer enable;

        private Long role;
    }
}
