package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignPufaBankIndirectInfoDTO {

    private String city;
    private String cityName;
    private String province;
    private String provinceName;
    private String accountCity;
    private String accountCityName;
    private String accountProvince;
    private String accountProvinceName;
    private String indentityPhotoOss;
    private String licensePhotoOss;
    private String protocolPhotoOss;
    private String orgPhotoOss;
    private String indentityPhotoUrl;
    private String licensePhotoUrl;
    private String protocolPhotoUrl;
    private String orgPhotoUrl;
}
