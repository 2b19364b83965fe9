/*
 * Empty Lombok data class with no fields, so it carries no values.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class StrongAgentFormRequest {
}
