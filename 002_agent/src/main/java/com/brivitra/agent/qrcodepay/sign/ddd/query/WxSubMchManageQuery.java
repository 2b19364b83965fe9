/*
 * Declares POST endpoints for WeChat secondary merchants in three families, each with a general,
 * an agent and a manager variant. The select-list and search-list families are both paged on
 * WxSubMchManageCondition and return WxSubMchManageDTO. The detail lookups take
 * WxSubMchManageInfoCondition and return WxSubMchManageInfoDTO. Within a family the variants share
 * request and result types, so the signatures do not distinguish the scopes; the path does, for
 * example /search-wx-sub-mch-manage-list-agent versus -manager. A final endpoint lists WeChat
 * service-provider records.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.WxSubMchManageCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.WxSubMchManageInfoCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WxISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WxSubMchManageDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.WxSubMchManageInfoDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * All ten method paths are appended to this prefix. The select and search families use separate
 * sub-paths (select-... and search-...) even though they take the same condition type.
 */
@RequestMapping("/mobilepay-wx-sub-mch-manage-query")
public interface WxSubMchManageQuery {
    /**
     * 查询微信二级商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/select-wx-sub-mch-manage-list",method = RequestMethod.POST)
    PagingResult<WxSubMchManageDTO> selectWxSubMchManageList(WxSubMchManageCondition condition);

    /**
     * 代理商查询二级商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/select-wx-sub-mch-manage-list-agent",method = RequestMethod.POST)
    PagingResult<WxSubMchManageDTO> selectWxSubMchManageListAgent(WxSubMchManageCondition condition);

    /**
     * 总部查询二级商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/select-wx-sub-mch-manage-list-manager",method = RequestMethod.POST)
    PagingResult<WxSubMchManageDTO> selectWxSubMchManageListManager(WxSubMchManageCondition condition);

    /**
     * 查询微信二级商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-wx-sub-mch-manage-list",method = RequestMethod.POST)
    PagingResult<WxSubMchManageDTO> searchWxSubMchManageList(WxSubMchManageCondition condition);

    /**
     * 代理商查询二级商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-wx-sub-mch-manage-list-agent",method = RequestMethod.POST)
    PagingResult<WxSubMchManageDTO> searchWxSubMchManageListAgent(WxSubMchManageCondition condition);

    /**
     * 总部查询二级商户信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-wx-sub-mch-manage-list-manager",method = RequestMethod.POST)
    PagingResult<WxSubMchManageDTO> searchWxSubMchManageListManager(WxSubMchManageCondition condition);

    /**
     * 查询微信二级商户详细信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-wx-sub-mch-manage-info",method = RequestMethod.POST)
    WxSubMchManageInfoDTO searchWXSubMchManageInfo(WxSubMchManageInfoCondition condition);

    /**
     * 代理商查询二级商户详细信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-wx-sub-mch-manage-info-agent",method = RequestMethod.POST)
    WxSubMchManageInfoDTO searchWXSubMchManageInfoAgent(WxSubMchManageInfoCondition condition);

    /**
     * 总部查询二级商户详细信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-wx-sub-mch-manage-info-manager",method = RequestMethod.POST)
    WxSubMchManageInfoDTO searchWXSubMchManageInfoManager(WxSubMchManageInfoCondition condition);


    /**
     * Takes no arguments and returns the same WxISVDTO type as WXISVQuery.searchForAllList. The
     * result is unpaged, so callers get a plain List rather than a PagingResult.
     */
    @RequestMapping(value = "/select-wx-isv-list",method = RequestMethod.POST)
    List<WxISVDTO> selectwxISVList();
}
