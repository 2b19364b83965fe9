/*
 * Manager edit input: the create form's checks plus a required id, without the role field.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
public class ManagerEditFormRequest {

    @Valid
    private AgentManagerCommon agentManagerCommon;

    @Getter
    @Setter
    public static class AgentManagerCommon {

        /**
         * Uses the ManagerEditRequest.id.null message key rather than the shared id.null key.
         */
        @NotNull(message = "{ManagerEditRequest.id.null}")
        private Long id;

        @NotBlank(message = "姓名不能为空")
        private String name;

        @Email(message = "请填写正确的邮箱格式")
        private String email;

        @NotBlank(message = "手机号不能为空")
        @Pattern(regexp = "^1[0-9]{10}$", message = "请填写正确的手机号")
        private String mobilePhone;

        @NotNull(message = "性别不能为空")
        private Integer sex;

        @NotNull(message = "状态不能为空")
        private Integer status;
    }
}
