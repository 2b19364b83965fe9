/*
 * Holds province, city and dis as strings, unlike the Integer region codes in the merchant
 * classes.
 */
package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TransitionCommand {

    private String province;

    private String city;

    private String dis;
}
