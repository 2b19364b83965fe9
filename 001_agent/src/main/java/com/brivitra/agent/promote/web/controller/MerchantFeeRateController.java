/*
 * Exposes merchant fee-rate settings under /merchant-fee-rate through one read endpoint and five
 * pairs of write endpoints for basic settings, senior settings, batch updates, and turning senior
 * settings on and off. In each pair the "-all" handler calls a ForAll application method, while
 * the "-self" handler also reads the manager id from the HTTP session and calls the matching
 * ForSelf method. Request objects are copied into command objects with BeanUtils before each call,
 * so the application layer receives commands or plain ids rather than web request types. Reads go
 * through MerchantFeeRateQuery, and both services are supplied once through the constructor.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.common.validate.group.GroupSenior;
import com.brivitra.agent.promote.ddd.application.MerchantFeeRateApplication;
import com.brivitra.agent.promote.ddd.application.command.BatchUpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantFeeRateSettingDTO;
import com.brivitra.agent.promote.ddd.query.MerchantFeeRateQuery;
import com.brivitra.agent.promote.web.request.BatchUpdateMerchantFeeRateRequest;
import com.brivitra.agent.promote.web.request.UpdateMerchantFeeRateRequest;
import com.brivitra.agent.promote.web.response.MerchantFeeRateResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.shared.model.PayType;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.BooleanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户费率配置
 */
@RequestMapping("/merchant-fee-rate")
@RestController
public class MerchantFeeRateController extends BaseController {

    /**
     * Used only by basicSetting; every write goes through the application service below.
     */
    private final MerchantFeeRateQuery merchantFeeRateQuery;

    private final MerchantFeeRateApplication merchantFeeRateApplication;

    /**
     * Constructor injection lets both collaborators stay final; Spring supplies the two beans when
     * building the controller.
     */
    @Autowired
    public MerchantFeeRateController(MerchantFeeRateQuery merchantFeeRateQuery, MerchantFeeRateApplication merchantFeeRateApplication) {
        this.merchantFeeRateQuery = merchantFeeRateQuery;
        this.merchantFeeRateApplication = merchantFeeRateApplication;
    }

    /**
     * <P>某个商户某个支付渠道，费率配置设置信息</P>
     *
     * <ul>
     *     <li>常规配置</li>
     *     <li>高级设置</li>
     * </ul>
     *
     * @see MerchantFeeRateResponse
     *
     **/
    @RequestMapping(value = "/setting", produces = "application/json")
    public Response basicSetting(@RequestParam Long merchantId, @RequestParam Integer payChannelId, @RequestParam Byte payEntry) {
        // No HTTP method is set on this mapping, so it answers any method, and all three
        // identifiers are required request parameters that must bind before this body runs.
        MerchantFeeRateResponse merchantFeeRateResponse = new MerchantFeeRateResponse();
        // basic
        MerchantFeeRateSettingDTO settingDto = merchantFeeRateQuery.searchBasicSetting(merchantId, payChannelId, payEntry);
        // The basic setting comes back as a single DTO and is copied field by field into the
        // response's BasicFeeRateSetting.
        MerchantFeeRateResponse.BasicFeeRateSetting basicSetting = new MerchantFeeRateResponse.BasicFeeRateSetting();
        BeanUtils.convertBean(settingDto, basicSetting);

        // senior setting
        List<MerchantFeeRateSettingDTO> dtoList = merchantFeeRateQuery.searchSeniorSetting(merchantId, payChannelId, payEntry);
        // Each senior DTO becomes a SeniorFeeRateSetting, and the callback also fills payTypeName
        // by resolving the DTO's pay type code through PayType.getPayType and reading its name.
        List<MerchantFeeRateResponse.SeniorFeeRateSetting> seniorSettingList = BeanUtils.convertCollection(dtoList,
                MerchantFeeRateResponse.SeniorFeeRateSetting.class, (dto, info) -> info
                        .setPayTypeName(PayType.getPayType(dto.getPayType()).name));


        merchantFeeRateResponse.setBasicSetting(basicSetting);
        merchantFeeRateResponse.setSeniorSettingList(seniorSettingList);
        // The on/off flag is read from the first senior row only, so get(0) needs a non-empty
        // senior list; an empty list throws IndexOutOfBoundsException before any response is
        // built.
        merchantFeeRateResponse.setEnableSetting(BooleanUtils.toBoolean(dtoList.get(0).getEnableSetting()));
        return ResponseUtils.success(merchantFeeRateResponse);
    }

    /**
     * <P>更新常规配置</P>
     *
     * <P>平台（admin）至代理商（agent）</P>
     *
     **/
    @RequestMapping(value = "/update-basic-setting-all", method = RequestMethod.POST, produces = "application/json")
    public Response updateBasicSettingAll(@Validated @RequestBody UpdateMerchantFeeRateRequest param) {

        // The whole validated request is copied into the command, and no manager id is set, which
        // is what separates this from the "-self" variant.
        UpdateMerchantFeeRateCommand command = new UpdateMerchantFeeRateCommand();
        BeanUtils.convertBean(param, command);

        merchantFeeRateApplication.saveBasicFeeRateSettingForAll(command);

        return ResponseUtils.success();
    }

    /**
     * <P>更新常规配置</P>
     *
     * <P>代理商（agent）商户（mch）</P>
     *
     **/
    @RequestMapping(value = "/update-basic-setting-self", method = RequestMethod.POST, produces = "application/json")
    public Response updateBasicSettingSelf(HttpSession session, @Validated @RequestBody UpdateMerchantFeeRateRequest param) {

        UpdateMerchantFeeRateCommand command = new UpdateMerchantFeeRateCommand();
        BeanUtils.convertBean(param, command);

        // Set after the copy, so saveBasicFeeRateSettingForSelf receives the session's manager id
        // rather than one copied from the request.
        command.setManagerId(getManagerId(session));

        merchantFeeRateApplication.saveBasicFeeRateSettingForSelf(command);

        return ResponseUtils.success();
    }

    /**
     * <p>更新高级配置</p>
     *
     * <P>平台（admin）-代理商（agent）</P>
     *
     **/
    @RequestMapping(value = "/update-senior-setting-all", method = RequestMethod.POST, produces = "application/json")
    public Response updateSeniorSetting(@Validated(GroupSenior.class) @RequestBody UpdateMerchantFeeRateRequest param) {

        // The body was checked against the GroupSenior validation group instead of the default
        // group used by the basic endpoints; the conversion to a command is otherwise identical.
        UpdateMerchantFeeRateCommand command = new UpdateMerchantFeeRateCommand();
        BeanUtils.convertBean(param, command);

        merchantFeeRateApplication.saveSeniorFeeRateSettingForAll(command);

        return ResponseUtils.success();
    }

    /**
     * <p>更新高级配置</p>
     *
     * <P>代理商（agent）-商户（mch）</P>
     *
     **/
    @RequestMapping(value = "/update-senior-setting-self", method = RequestMethod.POST, produces = "application/json")
    public Response updateSeniorSettingSelf(HttpSession session, @Validated(GroupSenior.class) @RequestBody UpdateMerchantFeeRateRequest param) {

        UpdateMerchantFeeRateCommand command = new UpdateMerchantFeeRateCommand();
        BeanUtils.convertBean(param, command);

        // As in the basic self update, the session manager id is applied after the copy so it
        // overrides any copied value.
        command.setManagerId(getManagerId(session));

        merchantFeeRateApplication.saveSeniorFeeRateSettingForSelf(command);

        return ResponseUtils.success();
    }

    /**
     * <P>批量配置 所有人</P>
     *
     **/
    @RequestMapping(value = "/batch-update-setting-all", method = RequestMethod.POST, produces = "application/json")
    public Response batchUpdateSettingAll(@Validated @RequestBody BatchUpdateMerchantFeeRateRequest param) {

        BatchUpdateMerchantFeeRateCommand batchCommand = new BatchUpdateMerchantFeeRateCommand();

        // Fills the merchant ids and both setting groups; the "-all" variant adds nothing beyond
        // this shared conversion.
        convertToBatchFeeRateCommand(batchCommand, param);

        merchantFeeRateApplication.batchSaveSettingForAll(batchCommand);

        return ResponseUtils.success();
    }

    /**
     * <P>批量配置 商户或员工自己</P>
     *
     **/
    @RequestMapping(value = "/batch-update-setting-self", method = RequestMethod.POST, produces = "application/json")
    public Response batchUpdateSettingSelf(HttpSession session, @Validated @RequestBody BatchUpdateMerchantFeeRateRequest param) {

        BatchUpdateMerchantFeeRateCommand batchCommand = new BatchUpdateMerchantFeeRateCommand();

        convertToBatchFeeRateCommand(batchCommand, param);

        // The manager id is the only field the self batch adds beyond the shared conversion.
        batchCommand.setManagerId(getManagerId(session));

        merchantFeeRateApplication.batchSaveSettingForSelf(batchCommand);

        return ResponseUtils.success();
    }

    /**
     * Fills the given command from the request: the merchant id list goes to the command's setter
     * unchanged, the basic setting is copied into a new FeeRateSetting, and each senior entry is
     * converted into its own FeeRateSetting, so basic and senior entries use one type in the
     * command.
     */
    private void convertToBatchFeeRateCommand(BatchUpdateMerchantFeeRateCommand batchCommand, BatchUpdateMerchantFeeRateRequest param) {
        List<Long> merchantIdList = param.getMerchantIdList();
        // 商户ID list
        batchCommand.setMerchantIdList(merchantIdList);

        // 常规设置
        BatchUpdateMerchantFeeRateCommand.FeeRateSetting basicSetting = new BatchUpdateMerchantFeeRateCommand.FeeRateSetting();
        BeanUtils.convertBean(param.getBasicFeeRateSetting(), basicSetting);
        batchCommand.setBasicFeeRateSetting(basicSetting);

        // 高级设置
        List<BatchUpdateMerchantFeeRateCommand.FeeRateSetting> seniorSetting = BeanUtils.convertCollection(param.getSeniorSettingList(), BatchUpdateMerchantFeeRateCommand.FeeRateSetting.class);
        batchCommand.setSeniorSettingList(seniorSetting);
    }

    /**
     * <P>开启高级设置</P>
     *
     * <p>admin-agent</p>
     *
     **/
    @RequestMapping(value = "/enable-senior-setting-all", produces = "application/json")
    public Response enableSeniorSettingForAll(@RequestParam Long merchantId) {

        // Only the merchant id is passed; no session value is involved in the "-all" variant.
        merchantFeeRateApplication.enableSeniorFeeRateSettingForAll(merchantId);

        return ResponseUtils.success();
    }

    /**
     * <P>开启高级设置</P>
     *
     * <p>agent-mch</p>
     *
     **/
    @RequestMapping(value = "/enable-senior-setting-self", produces = "application/json")
    public Response enableSeniorSetting(HttpSession session, @RequestParam Long merchantId) {

        // The self variant passes the session manager id ahead of the merchant id to the
        // application method.
        Long managerId = getManagerId(session);
        merchantFeeRateApplication.enableSeniorFeeRateSettingForSelf(managerId, merchantId);

        return ResponseUtils.success();
    }

    /**
     * <P>关闭高级设置</P>
     *
     * <P>admin-agent</P>
     *
     **/
    @RequestMapping(value = "/disable-senior-setting-all", produces = "application/json")
    public Response disableSeniorSettingAll(@RequestParam Long merchantId) {

        // Like enabling, the "-all" variant turns senior settings off by merchant id alone.
        merchantFeeRateApplication.disableSeniorFeeRateSettingForAll(merchantId);

        return ResponseUtils.success();
    }

    /**
     * <P>关闭高级设置</P>
     *
     * <p>agent-mch</p>
     *
     **/
    @RequestMapping(value = "/disable-senior-setting-self", produces = "application/json")
    public Response disableSeniorSettingSelf(HttpSession session, @RequestParam Long merchantId) {

        Long managerId = getManagerId(session);
        // Mirrors the enable call: the session manager id goes first, then the merchant id.
        merchantFeeRateApplication.disableSeniorFeeRateSettingForSelf(managerId, merchantId);

        return ResponseUtils.success();
    }

}
