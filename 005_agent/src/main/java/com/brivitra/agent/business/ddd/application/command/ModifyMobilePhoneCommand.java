/*
 * Carries a manager id with the old and new phone numbers for a phone change. Lombok @Data
 * generates the accessors, equals and hashCode.
 */
package com.brivitra.agent.business.ddd.application.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;

/**
 * 修改手机号 命令
 */
@Data
public class ModifyMobilePhoneCommand {
    private ManagerId managerId;
    private String oldPhone;
    private String newPhone;
}
