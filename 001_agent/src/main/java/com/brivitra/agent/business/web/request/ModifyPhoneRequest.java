/*
 * A request to change a phone number, with Bean Validation checks on the old number, the new
 * number and the code.
 */
package com.brivitra.agent.business.web.request;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Range;

@Data
public class ModifyPhoneRequest {
    /**
     * Pattern lets null through, so NotNull is what makes the field required; a valid number has
     * 11 digits, starting with 1 and then 3 to 9.
     */
    @NotNull(message="旧号码不能为空")
    @Pattern(regexp = "^(1[3456789][0-9])\\d{8}$",message = "手机号码格式错误")
    private String oldPhone;

    @NotNull(message = "新号码不能为空")
    @Pattern(regexp = "^(1[3456789][0-9])\\d{8}$",message = "手机号码格式错误")
    private String newPhone;

    /**
     * Range parses the string as a number from 0 to 999999, so code "123456" passes and "1000000"
     * fails.
     */
    @NotNull(message = "验证码不能为空")
    @Range(max = 999999, message = "验证码错误")
    private String code;
}
