/*
 * Holds the merchant user, the store user and the portrait string needed to set a store user's
 * image, with Lombok accessors.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SetStoreUserImgRequest {

    private Long merchantUserId;

    private Long storeUserId;

    private String portrait;

    /**
     * The capitalised StoreUserId parameter is copied into the storeUserId field.
     */
    public SetStoreUserImgRequest(Long merchantUserId,Long StoreUserId,String portrait) {
        this.merchantUserId = merchantUserId;
        this.storeUserId = StoreUserId;
        this.portrait = portrait;
    }

}
