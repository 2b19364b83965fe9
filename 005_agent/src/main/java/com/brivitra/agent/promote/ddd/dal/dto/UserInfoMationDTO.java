/*
 * Plain holder for user profile fields. Lombok generates only getters and setters, so unlike the
 * @Data DTOs it has no generated equals, hashCode or toString.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
public class UserInfoMationDTO {

    private String name;
    private String mobilePhone;
    private Byte sex;
    private String email;
    private Integer status;
    private BigDecimal prorata;
    private String agentName;
    private Date joinTime;

}
