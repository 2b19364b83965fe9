/*
 * Declares MyBatis queries for sub-merchant records: list-and-count pairs in three scopes, a
 * detail search, an unfiltered ISV list, and by-id read, update and delete of raw rows held as
 * column-name maps.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WxSubMchManageCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WxSubMchManageInfoCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxSubMchManageDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxSubMchManageInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import java.util.Map;

public interface WxSubMchManageDalMapper {

    /**
     * Each list query has a count twin that takes the same condition; keep both filters in step so
     * paging totals match the rows.
     */
    List<WxSubMchManageDTO> wXSubMchManageList(WxSubMchManageCondition condition);

    int wXSubMchManageListCount(WxSubMchManageCondition condition);

    List<WxSubMchManageDTO> wXSubMchManageListAgent(WxSubMchManageCondition condition);

    int wXSubMchManageListCountAgent(WxSubMchManageCondition condition);

    List<WxSubMchManageDTO> wXSubMchManageListManager(WxSubMchManageCondition condition);

    int wXSubMchManageListCountManager(WxSubMchManageCondition condition);

    WxSubMchManageInfoDTO searchWXSubMchManageInfo(WxSubMchManageInfoCondition wxSubMchManageInfoCondition);

    List<WxISVDTO> selectIsvList();

    /**
     * One wx_sub_mch_manage row (column name -> value).
     */
    Map<String, Object> selectWxSubMchManageById(@Param("id") Long id);

    /**
     * Takes a column-to-value map, such as one read by selectWxSubMchManageById, and returns the
     * affected row count.
     */
    int updateWxSubMchManage(Map<String, Object> row);

    int deleteWxSubMchManageById(@Param("id") Long id);

    /**
     * One wx_isv row (column name -> value).
     */
    Map<String, Object> selectWxIsvById(@Param("id") Long id);
}
