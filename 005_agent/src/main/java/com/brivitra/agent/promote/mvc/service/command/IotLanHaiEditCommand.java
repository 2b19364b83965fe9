package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 蓝海活动修改: the fields of a new entry plus the id of the entry being changed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class IotLanHaiEditCommand extends IotLanHaiBaseCommand {

    private Long id;
}
