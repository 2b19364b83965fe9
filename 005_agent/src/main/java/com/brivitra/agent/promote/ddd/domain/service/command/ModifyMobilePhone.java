package com.brivitra.agent.promote.ddd.domain.service.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;

/**
 * Description: 修改手机号
 */
@Data
public class ModifyMobilePhone {

    //操作员
    private ManagerId managerId;
    //原手机号
    private String oldPhone;
    //新手机号
    private String newPhone;

}
