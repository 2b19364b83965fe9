/*
 * User profile with account fields (creator, manager id, username, password, enable), personal and
 * contact fields, role code and name, level, state, and theCurrentTime.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserLoginInfoDTO {

    private Long id;

    private Long creator;

    private Long managerId;

    private String username;

    private String password;

    private Integer enable;

    private Date createTime;

    private Date updateTime;

    /**
     * sex is a String here, next to sexText, unlike the Integer sex codes in the other holders.
     */
    private String sex;

    private Long userId;

    private Long agentId;

    private String name;

    private String phone;

    private String mobilePhone;

    private String sexText;

    private String portrait;

    private String role;

    private String roleName;

    private Integer level;

    private Integer state;

    private Date theCurrentTime;
}
