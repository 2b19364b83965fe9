/*
 * MyBatis mapper that lists stores and store users, each under its own condition object, and
 * fetches one QR code's info by code id and merchant id.
 */
package com.brivitra.agent.qrcode.mvc.dao;

import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreUserCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.QrcodeInfoCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.QrcodeInfoDTO;
import com.brivitra.partner.platform.model.InStore;
import com.brivitra.partner.platform.model.InStoreUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface QrcodeActivateMapper {

    List<InStore> listStore(@Param("listStoreCondition") ListStoreCondition listStoreCondition);
    List<InStoreUser> listStoreUser(@Param("listStoreUserCondition") ListStoreUserCondition listStoreUserCondition);
    /**
     * A single-row select in MyBatis gives null when no row matches and throws when more than one
     * does.
     */
    QrcodeInfoDTO info(@Param("qrcodeInfoCondition") QrcodeInfoCondition qrcodeInfoCondition);
}
