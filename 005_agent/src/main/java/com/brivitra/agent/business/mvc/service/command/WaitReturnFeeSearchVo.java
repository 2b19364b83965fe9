package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * WaitReturnFeeSearchVo.
 */
@Data
public class WaitReturnFeeSearchVo {
}
