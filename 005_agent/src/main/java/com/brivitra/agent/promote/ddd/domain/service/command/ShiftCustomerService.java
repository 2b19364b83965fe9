/*
 * Lombok pair of a Long id and a shiftManagers String, both null until set.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ShiftCustomerService {

    private Long id;

    private String shiftManagers;
}
