/*
 * Lists the business scenes as bare constants with no fields, so the only values each carries are
 * its name and ordinal.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

//经营场景
public enum SalesScenesTypes {
    SALES_SCENES_STORE,      // SALES_SCENES_STORE-线下门店
    SALES_SCENES_MP,         // SALES_SCENES_MP-公众号
    SALES_SCENES_MINI_PROGRAM,// SALES_SCENES_MINI_PROGRAM-小程序
    SALES_SCENES_APP,         // SALES_SCENES_APP-APP
    SALES_SCENES_WEB,         // SALES_SCENES_WEB-网站
    SALES_SCENES_WEWORK;       // SALES_SCENES_WEWORK-企业微信

}
