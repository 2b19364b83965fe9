/*
 * Holds the form fields for a merchant store submission and declares Bean Validation constraints
 * on them, with Lombok @Data generating the accessors, equals, hashCode and toString. Required
 * fields carry @NotNull plus a length or pattern check, while optional ones carry only a maximum
 * length. Messages in braces are resolved as message-bundle keys.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.Range;

@Data
public class SignBestMerchantStoreFormRequest {

    /**
     * Has no constraint, so it may be null.
     */
    private Long id;

    @NotNull(message = "{notNull.message}")
    private Long merchantId;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 20, message = "{store.name.length}")
    private String storeName;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 20, message = "{store.simpleName.length}")
    private String storeSimpleName;

    @Length(max = 20, message = "{store.province.length}")
    private String provinceStoreName;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 20, message = "{store.grid.length}")
    private String attributionGrid;

    /**
     * Not validated, so any Integer or null is accepted.
     */
    private Integer storeArea;


    @NotNull(message = "{notNull.message}")
    @Pattern(regexp = "^(\\d+,)*(\\d+$)", message = "{validate.message}")
    private String careerType;

    @Length(max = 20, message = "{store.organization.length}")
    private String operatingOrganization;

    @Range(min = 0, max = 1)
    private Integer yesNoCampus;

    @Length(max = 20, message = "{store.campus.length}")
    private String campusName;

    @NotNull(message = "{notNull.message}")
    @Pattern(regexp = "^(\\d+,)*(\\d+$)", message = "{validate.message}")
    private String storeAddress;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 64, message = "{store.village.length}")
    private String townshipVillage;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 64, message = "{store.license.address.length}")
    private String businessLicenseAddress;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 45, message = "{store.gps.address.length}")
    private String gpsAddress;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 1024, message = "{store.photo.length}")
    private String doorPhoto;

    @NotNull(message = "{notNull.message}")
    @Length(min = 1, max = 1024, message = "{store.photo.length}")
    private String interiorPhoto;

    /**
     * Optional like qrcodePhoto: null passes, otherwise the value is at most 1024 characters.
     */
    @Length(max = 1024, message = "{store.photo.length}")
    private String machinePlacementPhoto;

    @Length(max = 1024, message = "{store.photo.length}")
    private String qrcodePhoto;

}
