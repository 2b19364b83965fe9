/*
 * Validated body for resetting a manager's password, requiring the manager id and a non-blank new
 * password.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

import javax.validation.constraints.NotNull;

/**
 * 重置管家密码
 */
@Data
public class ManagerResetPasRequest {

    @NotNull(message = "管家id不能为空")
    private Long id;

    @NotBlank(message = "密码不能为空")
    private String password;
}
