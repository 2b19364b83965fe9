/*
 * Command object for a manager's password change, holding the operator's id, the current password,
 * and the new password entered twice so the two entries can be compared.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Getter;
import lombok.Setter;

/**
 * Description: 修改密码
 */
@Getter
@Setter
public class ModifyPassword {
    //操作员
    private ManagerId managerId;
    //原密码
    private String oldPassword;
    //新密码
    private String newPassword;
    //新密码验证
    private String vailPassword;

    /**
     * The no-arg constructor leaves every field null until the Lombok-generated setters fill it.
     */
    public ModifyPassword() {}

    public ModifyPassword(ManagerId managerId, String oldPassword, String newPassword, String vailPassword) {
        this.managerId = managerId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.vailPassword = vailPassword;
    }

}
