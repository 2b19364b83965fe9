/*
 * Wraps a personal-information command with a flag that marks whether the submission came through
 * the app.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SubmitSignedPersonalInformationRequest {

    private SubmitSignBestMerchantPersonalInfoCommand command;

    /**
     * 是否是app进件
     */
    private Boolean isApp;

    /**
     * For a Boolean field named isApp, Lombok generates getIsApp, so this adds a getApp accessor
     * for the same value, which may be null.
     */
    public Boolean getApp() {
        return isApp;
    }

}
