/*
 * Carries oldPassword, newPassword and vailPassword as plain strings, none of them validated.
 */
package com.brivitra.agent.business.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModifyPasswordRequest {

    private String oldPassword;
    private String newPassword;
    private String vailPassword;
}
