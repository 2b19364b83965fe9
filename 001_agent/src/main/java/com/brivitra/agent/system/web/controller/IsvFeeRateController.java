/*
 * Reads and edits ISV fee-rate settings for one ISV, pay channel and pay entry. The read endpoint
 * merges two queries into one IsvFeeRateResponse, together with an enable flag: a basic setting
 * and a list of senior settings, one per pay type. The update endpoints copy the request into an
 * UpdateIsvFeeRateCommand and pass it to the application service. Enable and disable act on the
 * ISV id alone. Each endpoint validates the request body with its own validation groups, so which
 * constraints run depends on the endpoint.
 */
package com.brivitra.agent.system.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.validate.group.GroupAll;
import com.brivitra.agent.common.validate.group.GroupBasic;
import com.brivitra.agent.system.ddd.application.IsvFeeRateApplication;
import com.brivitra.agent.system.ddd.application.command.UpdateIsvFeeRateCommand;
import com.brivitra.agent.system.ddd.dal.dto.IsvFeeRateSettingDTO;
import com.brivitra.agent.system.ddd.query.IsvFeeRateQuery;
import com.brivitra.agent.system.web.request.IsvFeeRateQueryRequest;
import com.brivitra.agent.system.web.request.UpdateIsvFeeRateRequest;
import com.brivitra.agent.system.web.response.IsvFeeRateResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.shared.model.PayType;

import java.util.List;

import javax.validation.groups.Default;

import org.apache.commons.lang3.BooleanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

/**
 * isv费率设置
 */
@RequestMapping("/isv-fee-rate") @RestController public class IsvFeeRateController extends BaseController {

    /**
     * ISV费率查询服务
     */
    private final IsvFeeRateQuery isvFeeRateQuery;
    /**
     * ISV费率应用服务
     */
    private final IsvFeeRateApplication isvFeeRateApplication;

    /**
     * Both services are final and supplied by Spring through this constructor.
     */
    @Autowired public IsvFeeRateController(IsvFeeRateQuery isvFeeRateQuery,
                                           IsvFeeRateApplication isvFeeRateApplication) {
        this.isvFeeRateQuery = isvFeeRateQuery;
        this.isvFeeRateApplication = isvFeeRateApplication;
    }

    /**
     *  Isv基础设置查询
     */
    @Login
    @Permissions("0302")
    @RequestMapping(value = "/setting", produces = APPLICATION_JSON_VALUE)
    public Response basicSetting(
            @Validated({ GroupBasic.class, Default.class }) @RequestBody IsvFeeRateQueryRequest param) {

        //查询参数
        Long isvId = param.getIsvId();
        // The same three keys (ISV id, channel id and pay entry) feed both the basic query and the
        // senior query below.
        Integer payChannelId = param.getPayChannelId();
        Byte payEntry = param.getPayEntry();
        //查询基本设置
        IsvFeeRateSettingDTO settingDto = isvFeeRateQuery.searchBasicSetting(isvId, payChannelId, payEntry);
        // The response and its nested basic-setting bean are created here and filled in the steps
        // below.
        IsvFeeRateResponse isvFeeRate = new IsvFeeRateResponse();
        IsvFeeRateResponse.BasicFeeRateSetting basicFeeRateSetting = new IsvFeeRateResponse.BasicFeeRateSetting();
        // The basic setting DTO is copied into the nested BasicFeeRateSetting bean by matching
        // property names.
        BeanUtils.convertBean(settingDto, basicFeeRateSetting);
        //查询指定费率
        List<IsvFeeRateSettingDTO> dtoList = isvFeeRateQuery.searchSeniorSetting(isvId, payChannelId, payEntry);
        // Besides the property copy, each senior row gets a display name, looked up from its pay
        // type code through PayType.getPayType.
        List<IsvFeeRateResponse.SeniorFeeRateSetting> seniorFeeRateSettingList = BeanUtils
                .convertCollection(dtoList, IsvFeeRateResponse.SeniorFeeRateSetting.class,
                        (dto, info) -> info.setPayTypeName(PayType.getPayType(dto.getPayType()).name));
        //封装请求返回数据
        isvFeeRate.setBasicSetting(basicFeeRateSetting);
        isvFeeRate.setSeniorSettingList(seniorFeeRateSettingList);
        // The enable flag is read from the first senior row only, so the senior list must hold at
        // least one entry. An empty list makes get(0) throw IndexOutOfBoundsException before any
        // response is built.
        isvFeeRate.setEnableSetting(BooleanUtils.toBoolean(dtoList.get(0).getEnableSetting()));
        return ResponseUtils.success(isvFeeRate);
    }

    /**
     * 设置基础费率
     *
     * @param param 请求参数
     * @return 响应实体
     */
    @Login
    @Permissions("0303")
    @RequestMapping(value = "/update-basic-setting", method = RequestMethod.POST, produces = APPLICATION_JSON_VALUE)
    public Response updateBasicSetting(
            @Validated @RequestBody UpdateIsvFeeRateRequest param)
            throws Exception {
        //请求转换
        UpdateIsvFeeRateCommand command = new UpdateIsvFeeRateCommand();
        // A bare @Validated checks only the Default group of the request's constraints.
        BeanUtils.convertBean(param, command);
        isvFeeRateApplication.saveBasicFeeRateSetting(command);
        return ResponseUtils.success();
    }

    /**
     * 设置指定交易
     * @param param 请求参数
     * @return 响应实体
     */
    @Login
    @Permissions("0304")
    @RequestMapping(value = "/update-senior-setting", method = RequestMethod.POST, produces = APPLICATION_JSON_VALUE)
    public Response updateSeniorSetting(
            @Validated(GroupAll.class) @RequestBody UpdateIsvFeeRateRequest param)
            throws Exception {
        //请求转换
        UpdateIsvFeeRateCommand command = new UpdateIsvFeeRateCommand();
        // Only constraints in GroupAll are checked here, unlike the basic update, which checks the
        // Default group. The same request class serves both endpoints.
        BeanUtils.convertBean(param, command);
        isvFeeRateApplication.saveSeniorFeeRateSetting(command);
        return ResponseUtils.success();
    }

    /**
     *  启用ISV费率
     * @param param 请求参数
     */
    @Login
    @Permissions("0305")
    @RequestMapping(value = "/enable-senior-setting", method = RequestMethod.POST, produces = APPLICATION_JSON_VALUE)
    public Response enableSeniorSetting(
            @Validated(Default.class) @RequestBody IsvFeeRateQueryRequest param) {
        // Only the ISV id from the request is used; the channel and entry fields play no part in
        // enabling.
        isvFeeRateApplication.enableSeniorFeeRateSetting(param.getIsvId());
        return ResponseUtils.success();
    }

    /**
     *  禁用ISV费率
     * @param param 请求参数
     */
    @Login
    @Permissions("0306")
    @RequestMapping(value = "/disable-senior-setting",produces = APPLICATION_JSON_VALUE)
    public Response disableSeniorSetting(
            @Validated(Default.class) @RequestBody IsvFeeRateQueryRequest param) {
        // Mirrors the enable endpoint: only the ISV id is passed on.
        isvFeeRateApplication.disableSeniorFeeRateSetting(param.getIsvId());
        return ResponseUtils.success();
    }
}
