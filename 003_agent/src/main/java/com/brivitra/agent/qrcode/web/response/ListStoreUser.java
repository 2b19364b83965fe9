/*
 * One store user entry, with a numeric id and a display name.
 */
package com.brivitra.agent.qrcode.web.response;

import lombok.Data;

@Data
public class ListStoreUser {
    private Long storeUserId;
    private String storeUserName;
}
