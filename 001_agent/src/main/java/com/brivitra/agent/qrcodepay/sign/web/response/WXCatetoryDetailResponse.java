/*
 * Category details built from a set of Byte is* flags, some paired with a text field such as
 * specialTips or goodDescPh. Using Byte rather than byte leaves unset flags null instead of zero.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXCatetoryDetailResponse {

    private Long id;
    private String name;
    private String value;
    private String categoryTips;
    private Byte isSpecial;
    private String specialTips;
    private Byte isGoodDesc;
    private String goodDescPh;
    private Byte isScene;
    private Byte isUsePlanning;
    private Byte isProjectPlanning;
    private Byte isBeginConstract;
    private Byte isUseLand;
    private Byte isHouseSaling;
    private Byte isOrganisationCodeCertificate;
    private Byte isCorporateRegistrationCertificate;
}
