/*
 * Loads a WxISV by id: WxSubMchManageDalMapper.selectWxIsvById returns a column-keyed map, and
 * five of its columns are copied into the WxISV as strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WxSubMchManageDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISV;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISVId;

import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信服务商 (wx_isv) 的读取。
 */
@Component
public class WxISVRepository {

    @Autowired
    private WxSubMchManageDalMapper wxSubMchManageDalMapper;

    public WxISV fromId(WxISVId id) {
        // A null id throws NullPointerException. A missing row returns null instead.
        Objects.requireNonNull(id);
        Map<String, Object> r = wxSubMchManageDalMapper.selectWxIsvById(id.getId());
        if (r == null) {
            return null;
        }
        // Columns are passed in this order: app_id, mch_id, app_key, cert_local_path,
        // cert_password. An absent column becomes null.
        return new WxISV(id, str(r.get("app_id")), str(r.get("mch_id")), str(r.get("app_key")),
                str(r.get("cert_local_path")), str(r.get("cert_password")));
    }

    /**
     * Numbers and other column types become their toString text. Null stays null.
     */
    private static String str(Object o) {
        return o == null ? null : o.toString();
    }
}
