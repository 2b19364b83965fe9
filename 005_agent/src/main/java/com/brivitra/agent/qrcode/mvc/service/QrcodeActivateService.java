/*
 * Declares the service contract for payment QR codes. It covers activating, unbinding, viewing,
 * modifying and re-enabling a code, and listing stores and store users. Each operation takes a
 * condition object except re-enable, which takes the QR code id and agent id directly. The
 * implementations are not part of this contract, so callers should rely only on these signatures.
 */
package com.brivitra.agent.qrcode.mvc.service;

import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreUserCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.QrcodeInfoCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.QrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeActivateCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeModifyCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeUntiedCondition;
import com.brivitra.partner.platform.model.InStore;
import com.brivitra.partner.platform.model.InStoreUser;

import java.util.List;

/**
 * Methods that return nothing report success by returning normally. Any validation outcome has to
 * come from the implementation, for example as an exception.
 */
public interface QrcodeActivateService {

    /**
     * 二维码激活
     *
     * @param qrcodeActivateCondition
     */
    void activate(QrcodeActivateCondition qrcodeActivateCondition);

    /**
     * 二维码解绑
     *
     * @param qrcodeUntiedCondition
     */
    void untied(QrcodeUntiedCondition qrcodeUntiedCondition);

    /**
     * 查询二维码详情
     *
     * @param qrcodeInfoCondition
     * @return
     */
    QrcodeInfoDTO info(QrcodeInfoCondition qrcodeInfoCondition);

    /**
     * 修改二维码
     *
     * @param qrcodeModifyCondition
     */
    void modify(QrcodeModifyCondition qrcodeModifyCondition);

    /**
     * 查询门店列表
     *
     * @param listStoreCondition
     *
     * @return
     */
    List<InStore> listStore(ListStoreCondition listStoreCondition);

    /**
     * 查询门店用户列表
     *
     * @param listStoreUserCondition
     *
     * @return
     */
    List<InStoreUser> listStoreUser(ListStoreUserCondition listStoreUserCondition);

    /**
     * 重新启用
     *
     * @param qrcodeId qrcodeId
     * @param agentId agentId
     */
    void reEnable(Long qrcodeId, Long agentId);
}
