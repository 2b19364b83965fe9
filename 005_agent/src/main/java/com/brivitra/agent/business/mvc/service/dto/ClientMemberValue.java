package com.brivitra.agent.business.mvc.service.dto;

import lombok.Data;

/**
 * ClientMemberValue.
 */
@Data
public class ClientMemberValue {
}
