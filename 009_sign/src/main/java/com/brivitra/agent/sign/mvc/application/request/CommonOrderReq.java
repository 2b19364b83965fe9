/*
 * Holds a merchant number, with getters only, so it cannot change once constructed.
 */
package com.brivitra.agent.sign.mvc.application.request;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Getter
public class CommonOrderReq {



    private  String merchantNum;

}
