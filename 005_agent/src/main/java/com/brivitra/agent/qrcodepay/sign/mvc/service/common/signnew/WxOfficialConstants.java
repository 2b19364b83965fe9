/*
 * Declares no members, so it holds no constants.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

public class WxOfficialConstants {
}
