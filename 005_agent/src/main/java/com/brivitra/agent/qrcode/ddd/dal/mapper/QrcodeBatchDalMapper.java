package com.brivitra.agent.qrcode.ddd.dal.mapper;

import com.brivitra.agent.qrcode.ddd.dal.condition.QrcodeQueryCondition;
import com.brivitra.agent.qrcode.ddd.dal.dto.QrcodeBatchDTO;
import java.util.List;

/**
 * Lists the QR code batches that are not deleted, newest first.
 */
public interface QrcodeBatchDalMapper {

    List<QrcodeBatchDTO> searchList(QrcodeQueryCondition condition);

    int searchListCount(QrcodeQueryCondition condition);
}
