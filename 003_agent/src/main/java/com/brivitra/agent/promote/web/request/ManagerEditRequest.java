/*
 * Validated body for editing a manager by id; unlike the create request it has no position field,
 * so this request cannot change the position.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotBlank;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/**
 * 编辑管家
 */
@Data
public class ManagerEditRequest {

    @NotNull(message = "管家id不能为空")
    private Long id;

    @NotBlank(message = "姓名不能为空")
    private String name;

    @Email(message = "请填写正确的邮箱格式")
    private String email;

    /**
     * Same phone rule as creation: exactly 11 digits with a leading 1.
     */
    @NotBlank(message = "手机号不能为空")
    @Pattern(regexp = "^1[0-9]{10}$", message = "请填写正确的手机号")
    private String mobilePhone;

    /**
     * 性别 0男 1女
     */
    @NotNull(message = "性别不能为空")
    private Integer sex;

    /**
     * 状态 0启用 1禁用
     */
    @NotNull(message = "状态不能为空")
    private Integer status;
}
