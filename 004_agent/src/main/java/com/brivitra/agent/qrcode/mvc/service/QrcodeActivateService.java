package com.brivitra.agent.qrcode.mvc.service;

import com.brivitra.agent.qrcode.mvc.condition.ListStoreCondition;
import com.brivitra.agent.qrcode.mvc.condition.ListStoreUserCondition;
import com.brivitra.agent.qrcode.mvc.condition.QrcodeActivateCondition;
import com.brivitra.agent.qrcode.mvc.condition.QrcodeInfoCondition;
import com.brivitra.agent.qrcode.mvc.condition.QrcodeModifyCondition;
import com.brivitra.agent.qrcode.mvc.condition.QrcodeUntiedCondition;
import com.brivitra.agent.qrcode.mvc.dto.QrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.dto.StoreDTO;
import com.brivitra.agent.qrcode.mvc.dto.StoreUserDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * QrcodeActivateService 激活码
 */
@RequestMapping("/qrcode")
public interface QrcodeActivateService {

    /**
     * 激活码激活
     *
     * @param qrcodeActivateCondition 二维码激活参数
     */
    @RequestMapping("/activate")
    void activate(@RequestBody QrcodeActivateCondition qrcodeActivateCondition);
    /**
     * 激活码解绑
     *
     * @param qrcodeUntiedCondition 二维码解除激活参数
     */
    @RequestMapping("/unactivate")
    void untied(@RequestBody QrcodeUntiedCondition qrcodeUntiedCondition);
    /**
     * 获取激活码基本信息
     *
     * @param qrcodeInfoCondition 入参
     * @return 激活码信息
     */
    @RequestMapping("/get")
    QrcodeInfoDTO info(@RequestBody QrcodeInfoCondition qrcodeInfoCondition);
    /**
     * 激活码编辑
     *
     * @param qrcodeModifyCondition 激活码编辑入参
     */
    @RequestMapping("/modify")
    void modify(@RequestBody QrcodeModifyCondition qrcodeModifyCondition);
    /**
     * 获取可激活门店信息
     *
     * @param listStoreCondition 入参
     * @return 门店信息
     */
    @RequestMapping("/find-stores")
    List<StoreDTO> findStores(@RequestBody ListStoreCondition listStoreCondition);
    /**
     * 获取门店用户信息
     *
     * @param listStoreUserCondition 入参
     * @return 门店用户信息
     */
    @RequestMapping("/find-store-users")
    List<StoreUserDTO> findStoreUsers(@RequestBody ListStoreUserCondition listStoreUserCondition);

}
