package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 营业资料
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Operating {

    /**
     * 商家简称
     */
    private String merchantSimpleName;
    /**
     * 商家类别
     */
    private String category;
    /**
     * 特殊资质
     */
    private String specialQualification;
    /**
     * 商品描述
     */
    private String goodDescription;
    /**
     * 客服电话
     */
    private String serviceTelephone;
    /**
     * 经营场景
     */
    private SaleScene saleScene;
    /**
     * 门店名称
     */
    private String bizStoreName;
    /**
     * 省市区编码
     */
    private String bizAddressCode;
    /**
     * 门店街道地址
     */
    private String storeAddress;
    /**
     * 门店门口照
     */
    private String storeEntrancePic;
    /**
     * 店内环境照
     */
    private String indoorPic;
    /**
     * 微信公众号名称
     */
    private String wxPublicNumberName;
    /**
     * 公众号页面截图
     */
    private String publicNumberScreenShot;
    /**
     * 小程序页面截图
     */
    private String miniProgramScreenShot;
    /**
     * APP 界面是否上线
     */
    private AppOnlineStatus appOnline;
    /**
     * APP 页面截图
     */
    private String appScreenShot;
    /**
     * 商户网站地址
     */
    private String website;
    /**
     * 网站授权函彩照
     */
    private String webAuthorisation;
    /**
     * 企业 corpid
     */
    private String subCorpId;
    /**
     * 企业微信页面截图
     */
    private String weworkPics;
    /**
     * 营业附加说明
     */
    private String businessAdditionMsg;
    /**
     * 其他补充
     */
    private String others;
    /**
     * 商户 appid
     */
    private String merchantAppId;
    /**
     * APP 下载地址
     */
    private String appDownloadAddress;
}
