package com.brivitra.agent.product.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

/**
 * <p>
 * 景区小程序信息 命令
 * </p>
 */
@Data
public class ScenicAppletInfoCommand implements Command {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 小程序中文名称
     */
    private String appletNameCn;

    /**
     * 小程序英文名称
     */
    private String appletNameEn;

    /**
     * 小程序logo
     */
    private String appletLogo;


    /**
     * 小程序slogan
     */
    private String appletSlogan;

    /**
     * 小程序介绍
     */
    private String appDesc;

    /**
     * 服务电话
     */
    private String merchantServicePhone;

    /**
     * 所在地区，省编码
     */
    private String province;

    /**
     * 所在地区，省名称
     */
    private String provinceName;

    /**
     * 所在地区，市编码
     */
    private String city;

    /**
     * 所在地区，市名称
     */
    private String cityName;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 联系人
     */
    private String merchantContactName;

    /**
     * 联系人手机号
     */
    private String merchantContactPhone;

    /**
     * 联系人邮箱
     */
    private String merchantContactMail;

    /**
     * 商品id
     */
    private String itemId;

}
