/*
 * Its id is the ManagerId value type rather than the raw Long used by the other edit classes,
 * paired with the editable manager fields.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditManager {

    private ManagerId id;

    private Integer sex;

    private Integer status;

    private String name;

    private String mobilePhone;

    private String email;
}
