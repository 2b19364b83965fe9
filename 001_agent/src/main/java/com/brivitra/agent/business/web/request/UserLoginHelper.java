/*
 * Holds a string constant, "1", that flags a first login.
 */
package com.brivitra.agent.business.web.request;

public class UserLoginHelper {

    /** 首次登陆 */
    public final static String LOGIN_FIRST = "1";

}
