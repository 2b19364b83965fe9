/*
 * Merchant role row: id, name, code, and create and update times.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantRoleDTO {

    private Long id;

    private String name;

    private String code;

    private Date createTime;

    private Date updateTime;
}
