/*
 * Application-layer entry point for QR code batches. Each public method runs inside a transaction
 * from the class-level Transactional annotation and hands off to the domain service. generate
 * unpacks the command into a count and a creator before delegating.
 */
package com.brivitra.agent.qrcode.ddd.application;

import com.brivitra.agent.qrcode.ddd.application.command.QrcodeGenerateCommand;
import com.brivitra.agent.qrcode.ddd.domain.repository.QrcodeBatchRepository;
import com.brivitra.agent.qrcode.ddd.domain.service.QrcodeBatchDomainService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 二维码批次应用服务类
 *
 */
@Service
@Transactional
public class QrcodeBatchApplication {

    @Autowired
    private QrcodeBatchRepository qrcodeBatchRepository;

    @Autowired
    private QrcodeBatchDomainService qrcodeBatchDomainService;

    /**
     * 生成二维码
     *
     * @param command
     */
    public void generate(QrcodeGenerateCommand command) {
        // Both values pass through unchecked, so a null count or creator reaches the domain
        // service as is.
        qrcodeBatchDomainService.generate(command.getGenerateNumber(), command.getCreator());
    }

    /**
     * 删除二维码批次
     *
     * @param id
     */
    public void delete(Long id){
        // The id passes straight to the domain service within the same transaction.
        qrcodeBatchDomainService.delete(id);
    }

}
