package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * ReturnFeeCityVo.
 */
@Data
public class ReturnFeeCityVo {
}
