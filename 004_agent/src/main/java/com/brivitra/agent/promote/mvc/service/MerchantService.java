package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.mvc.service.command.MerchantPhoneReq;
import com.brivitra.agent.promote.mvc.service.command.MerchantVO;
import com.brivitra.agent.promote.mvc.service.command.ResetMerchantPasswordVO;
import com.brivitra.agent.promote.mvc.service.request.MerchantChkPerServiceRequest;
import com.brivitra.agent.promote.mvc.service.request.MerchantNameRequest;
import com.brivitra.agent.promote.mvc.service.request.MerchantNameServiceRequest;
import com.brivitra.agent.promote.mvc.service.request.MerchantPhoneServiceRequest;
import com.brivitra.agent.promote.mvc.service.request.MerchantScopeServiceRequest;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 商户管理
 *
 */
@RequestMapping("/business-merchant-service")
public interface MerchantService {

    /**
     * 创建商户
     *
     * @param merchantVO 新商户信息
     */
    @Transactional
    @RequestMapping(value = "/create",method = RequestMethod.POST)
    String create(MerchantVO merchantVO);

    /**
     * 修改手机号
     *
     * @param merchantPhoneReq
     * @return
     */
    @RequestMapping(value = "/update-phone",method = RequestMethod.POST)
    String updatePhone(MerchantPhoneReq merchantPhoneReq);

    /**
     * 修改商户
     *
     * @param request 修改商户信息
     */
    @Transactional
    @RequestMapping(value = "/update",method = RequestMethod.POST)
    String update(MerchantScopeServiceRequest request);

    /**
     * 检测商户名
     *
     * @param request 商户名检测
     * @return true 存在
     */
    @RequestMapping(value = "/name-is-exists",method = RequestMethod.POST)
    boolean nameIsExists(MerchantNameServiceRequest request);

    /**
     * 检测手机号
     *
     * @param request 手机号检测
     * @return true 存在
     */
    @RequestMapping(value = "/phone-is-exists",method = RequestMethod.POST)
    boolean phoneIsExists(MerchantPhoneServiceRequest request);

    /**
     * 检测权限
     *
     * @param request 商户权限检测
     */
    @RequestMapping(value = "/check-permission",method = RequestMethod.POST)
    void checkPermission(MerchantChkPerServiceRequest request);

    /**
     * 注销商户
     *
     * @param request
     * @return
     */
    @Transactional
    @RequestMapping(value = "/delete-strong-agent",method = RequestMethod.POST)
    String writeOff(MerchantIdServiceRequest request);

    /**
     * 给商户启用
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/enable",method = RequestMethod.POST)
    String enabled(MerchantIdServiceRequest request);

    /**
     * 重置商户用户密码
     *
     * @param resetMerchantPasswordVO 重置密码要求
     * @return
     */
    @RequestMapping(value = "/reset-password",method = RequestMethod.POST)
    String resetPassword(ResetMerchantPasswordVO resetMerchantPasswordVO);

    /************************************************************************************************************
     *                                            内部使用部分
     ************************************************************************************************************/


    /**
     * 根据商户id展示商户信息
     *
     * @param merchantId 商户ID
     * @return 商户实体
     */
    @RequestMapping(value = "/from-id",method = RequestMethod.POST)
    Merchant selectMerchantById(MerchantId merchantId);

    /**
     * 根据商户名称展示商户信息
     *
     * @param request
     * @return list
     */
    @RequestMapping(value = "/from-name-list",method = RequestMethod.POST)
    List<Merchant> selectMerchantByName(MerchantNameRequest request);

}
