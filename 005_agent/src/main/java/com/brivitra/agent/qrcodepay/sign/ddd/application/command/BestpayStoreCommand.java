/*
 * Carries the details of a merchant's store, from names, area and industry through addresses to
 * four photos, as a Lombok @Data bean whose getters, setters, equals, hashCode and toString are
 * generated. Photos are held as strings, campus status as an Integer flag, and no field is checked
 * or given a default.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
@Deprecated
public class BestpayStoreCommand {

    private Long id;

    //商户id
    private Long merchantId;

    //门店名称
    private String storeName;

    //门店简称
    private String storeSimpleName;

    //省市门店简称
    private String provinceStoreName;

    //归属网格
    private String attributionGrid;

    //门店面积
    private Integer storeArea;

    //门店行业
    private String careerType;

    //运营组织
    private String operatingOrganization;

    //是否校园
    private Integer yesNoCampus;

    //校园名称
    private String campusName;

    //门店地址
    private String storeAddress;

    //乡镇村
    private String townshipVillage;

    //营业执照地址
    private String businessLicenseAddress;

    //gps地址
    private String gpsAddress;

    //门店门口照片
    private String doorPhoto;

    //门店内景照片
    private String interiorPhoto;

    //机具安装照片
    private String machinePlacementPhoto;

    //二维码照片
    private String qrcodePhoto;

}
