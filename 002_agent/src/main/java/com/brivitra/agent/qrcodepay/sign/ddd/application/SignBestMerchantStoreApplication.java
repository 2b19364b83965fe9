package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.BestpayStoreCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.DeleteStoreRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description 最优付商户分店应用接口
 */
@RequestMapping("/mobilepay-sign-best-merchant-store-application")
public interface SignBestMerchantStoreApplication {

    /**
     * 分店申请调用 保存分店信息
     * */
    @RequestMapping(value = "/create-store", method = RequestMethod.POST)
    void createStore(BestpayStoreCommand StoreCommand) throws Exception;

    /**
     * 删除分店
     * */
    @RequestMapping(value = "/delete-store", method = RequestMethod.POST)
    void deleteStore(DeleteStoreRequest deleteStoreRequest);

    /**
     * 更新分店
     * */
    @RequestMapping(value = "/update-store", method = RequestMethod.POST)
    void updateStore(BestpayStoreCommand StoreCommand) throws Exception;

}
