/*
 * Lombok data class with no fields, so every instance compares equal.
 */
package com.brivitra.agent.promote.ddd.query.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AppStoreInfoDTO {
}
