/*
 * Validated body for creating a manager, requiring name, phone, sex, status and position, with an
 * optional email that is only checked for format.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotBlank;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/**
 * 新增管家，按名复制到 CreateManagerCommand
 */
@Data
public class ManagerCreateRequest {

    @NotBlank(message = "姓名不能为空")
    private String name;

    /**
     * The phone must be exactly 11 digits starting with 1: 13912345678 passes, while 1391234567
     * (10 digits) fails.
     */
    @NotBlank(message = "手机号不能为空")
    @Pattern(regexp = "^1[0-9]{10}$", message = "请填写正确的手机号")
    private String mobilePhone;

    /**
     * The email has no NotBlank, so a null value passes and only a non-null value is checked for
     * format.
     */
    @Email(message = "请填写正确的邮箱格式")
    private String email;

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

    /**
     * 岗位：前端传 0 为高级，其他为普通；控制器再换成对应的角色id
     */
    @NotNull(message = "岗位不能为空")
    private Long position;
}
