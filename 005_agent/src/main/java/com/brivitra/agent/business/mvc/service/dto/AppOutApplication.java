package com.brivitra.agent.business.mvc.service.dto;

import lombok.Data;

/**
 * AppOutApplication.
 */
@Data
public class AppOutApplication {
}
