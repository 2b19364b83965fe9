/*
 * Converts wx_sub_mch_manage rows to WxSubMchManage entities and back through
 * WxSubMchManageDalMapper, which exchanges each row as a map. fromId reads snake_case column keys,
 * update sends camelCase keys that must match the mapper's parameter names, and
 * deleteWxSubMchManage removes the row by id. No method here inserts rows.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WxSubMchManageDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManageId;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信小微商户签约记录 (wx_sub_mch_manage) 的读取, 保存和删除。
 */
@Component
public class WxSubMchManageRepository {

    @Autowired
    private WxSubMchManageDalMapper wxSubMchManageDalMapper;

    public WxSubMchManage fromId(WxSubMchManageId id) {
        // A null id throws NullPointerException. A missing row returns null.
        Objects.requireNonNull(id);
        Map<String, Object> r = wxSubMchManageDalMapper.selectWxSubMchManageById(id.getId());
        if (r == null) {
            return null;
        }
        // A null merchant_id leaves WxSubMerchantInfo with a null MerchantId instead of wrapping
        // null.
        Long merchantId = lng(r.get("merchant_id"));
        // Numeric columns are read through Number, so any integer column type works. For example,
        // a status of 3 becomes SIGN_FAILED through getStatus, while 9 becomes null. A non-numeric
        // value throws ClassCastException, and the date columns must hold java.util.Date values.
        return new WxSubMchManage(id,
                new WxSubMchManage.WxSubMerchantInfo(merchantId == null ? null : new MerchantId(merchantId),
                        str(r.get("merchant_name")), str(r.get("merchant_shortname")), str(r.get("merchant_gbaddress")),
                        str(r.get("merchant_detailaddress")), str(r.get("merchant_remark"))),
                new WxSubMchManage.Recipient(str(r.get("recipient_wechatid")), str(r.get("recipient_name")), str(r.get("recipient_idcardno"))),
                new WxSubMchManage.Contact(str(r.get("contact")), str(r.get("contact_phone")), str(r.get("contact_email"))),
                str(r.get("business")), str(r.get("service_phone")),
                r.get("pay_channel_id") == null ? null : ((Number) r.get("pay_channel_id")).intValue(),
                r.get("status") == null ? null : WxSubMchManage.Status.getStatus(((Number) r.get("status")).byteValue()),
                str(r.get("sub_mch_id")), lng(r.get("wx_isv_id")), str(r.get("err_msg")),
                (Date) r.get("create_time"), (Date) r.get("update_time"));
    }

    public void update(WxSubMchManage m) {
        // Requires a loaded entity. getId, getWxSubMerchantInfo, getRecipient and getContact are
        // dereferenced without null checks.
        Objects.requireNonNull(m);
        Map<String, Object> row = new HashMap<>();
        // merchantId, remark, payChannelId and createTime are not put in the map, so this method
        // cannot change them.
        row.put("id", m.getId().getId());
        row.put("merchantName", m.getWxSubMerchantInfo().getName());
        row.put("merchantShortname", m.getWxSubMerchantInfo().getShortName());
        row.put("merchantGbaddress", m.getWxSubMerchantInfo().getGbAddress());
        row.put("merchantDetailaddress", m.getWxSubMerchantInfo().getDetailAddress());
        row.put("recipientWechatid", m.getRecipient().getWechatId());
        row.put("recipientName", m.getRecipient().getName());
        row.put("recipientIdcardno", m.getRecipient().getIdCardNo());
        row.put("contact", m.getContact().getName());
        row.put("contactPhone", m.getContact().getMobilePhone());
        row.put("contactEmail", m.getContact().getEmail());
        row.put("business", m.getBusiness());
        row.put("servicePhone", m.getServicePhone());
        // Stores the byte code, for example 2 for SIGNED. A null status is written as null.
        row.put("status", m.getStatus() == null ? null : m.getStatus().code);
        row.put("subMchId", m.getSubMchId());
        row.put("wxIsvId", m.getWxIsvId());
        row.put("errMsg", m.getErrMsg());
        // The stored time is the save time, not the entity's updateTime.
        row.put("updateTime", new Date());
        wxSubMchManageDalMapper.updateWxSubMchManage(row);
    }

    public void deleteWxSubMchManage(WxSubMchManage m) {
        // Deletes only by the entity's id, which must be non-null.
        Objects.requireNonNull(m);
        wxSubMchManageDalMapper.deleteWxSubMchManageById(m.getId().getId());
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    /**
     * Any Number converts, for example an Integer 5 becomes 5L. A non-number throws
     * ClassCastException.
     */
    private static Long lng(Object o) {
        return o == null ? null : ((Number) o).longValue();
    }
}
