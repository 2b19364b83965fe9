package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * ReturnFeeUploadVo.
 */
@Data
public class ReturnFeeUploadVo {
}
