/*
 * Declares the HTTP contract for creating and deleting QR code batches; both calls are POSTs under
 * one shared base path, each taking a single argument object.
 */
package com.brivitra.agent.qrcode.ddd.application;

import com.brivitra.agent.qrcode.ddd.application.command.QrcodeGenerateCommand;
import com.brivitra.agent.qrcode.ddd.application.request.DeleteQrcodeBatchRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-qrcode-batch-application")
public interface QrcodeBatchApplication {

    /**
     * The Boolean reply is passed back to callers of the generate call.
     */
    @RequestMapping(value = "/generate", method = RequestMethod.POST)
    Boolean generate(QrcodeGenerateCommand command);

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    void delete(DeleteQrcodeBatchRequest request);

}
