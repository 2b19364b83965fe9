/*
 * Merchant form nested under agentMerchant, which must be present. @Valid then checks name,
 * contact, mobilePhone, province and city, and the lengths of name, contact and address.
 */
package com.brivitra.agent.promote.web.request;

import java.math.BigDecimal;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;

/**
 * 商户表单信息Request
 *
 */
@Getter
@Setter
public class MerchantFormRequest {

    @Valid
    @NotNull(message = "{required.message}")
    private AgentMerchant agentMerchant;


    @Getter
    @Setter
    public static class AgentMerchant {

        /**
         * 修改时必填
         */
        private Long id;

        @NotBlank(message = "{required.message}")
        @Length(max = 100, message = "{not_correctly}")
        private String name;

        private String category;

        @NotBlank(message = "{contact.null}")
        @Length(max = 45, message = "{contact.length}")
        private String contact;

        /**
         * Requires 11 digits starting with 1 and then a digit from 3 to 9, so 13000000000 passes.
         */
        @NotBlank(message = "{phone.null}")
        @Pattern(regexp="^(1[3456789][0-9])\\d{8}$", message = "{phone.format.error}")
        private String mobilePhone;

        private String email;

        /**
         * province and city share one message key, so either being null yields the same error.
         */
        @NotNull(message = "{province.city.null}")
        private Integer province;

        @NotNull(message = "{province.city.null}")
        private Integer city;

        private String dis;

        /**
         * address is optional, but when given it may hold at most 255 characters.
         */
        @Length(max = 255, message = "{address.length}")
        private String address;

        @Range(min = 0, max = 1, message = "返佣比例必须在0%和100%之间")
        private BigDecimal payProrata;
    }
}
