package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestAcceptPersonalCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestCallbackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestpayMchBackfillCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignBestpayMchBackfillMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantPersonalInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignBestMerchantSimpleInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.AccpetApplyMerchantRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.AccpetApplyRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.CheckLoginNoRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.DeleteRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.QuerySubMerchantRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.RefreshPersonalRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.RejectSignBestpayRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SearchCityRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SignProdRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitFinalRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitSignedPersonalInformationRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.condition.BestpayProvinceCityModel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayCheckResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestpayProvinceCityResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.SignBestQueryProvinceCity;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description 最优付商户信息应用接口
 */
@RequestMapping("/mobilepay-sign-best-merchant-application")
public interface SignBestMerchantApplication {

    /**
     * 二维码系统平台代商户申请 未签约的 入驻最优付
     */
    @RequestMapping(value = "/submit-signed-information", method = RequestMethod.POST)
    void submitSignedInformation(SubmitSignBestMerchantInfoCommand submitSignBestMerchantInfoCommand);

    /**
     * 最优付 新增 保存待提交信息
     * */
    @RequestMapping(value = "/submit-signed-personal-information", method = RequestMethod.POST)
    BestPayResult submitSignedPersonalInformation(SubmitSignedPersonalInformationRequest personalInformationRequest);

    /**
     * 最优付 更新 保存待提交信息
     * */
    @RequestMapping(value = "/update-signed-personal-information", method = RequestMethod.POST)
    void updateSignedPersonalInformation(SubmitSignBestMerchantPersonalInfoCommand personalInfoCommand);

    /**
     * 回填 - 点击已签约时 更新 用户信息
     * */
    @RequestMapping(value = "/backfill", method = RequestMethod.POST)
    void backfill(SignBestpayMchBackfillCommand signBestpayMchBackfillCommand);

    /**
     * 点击已签约 更新 分店信息
     * */
    @RequestMapping(value = "/update-backfill", method = RequestMethod.POST)
    void updateBackfill(SignBestpayMchBackfillCommand signBestpayMchBackfillCommand);

    /**
     * 回填 - 点击已签约时 更新 用户信息 - 个人用户
     * */
    @RequestMapping(value = "/backfill-merchant", method = RequestMethod.POST)
    void backfillMerchant(SignBestpayMchBackfillMerchantCommand signBestpayMchBackfillMerchantCommand);

    /**
     * 点击已签约 更新 分店信息 - 个人用户
     * */
    @RequestMapping(value = "/update-backfill-merchant", method = RequestMethod.POST)
    void updateBackfillMerchant(SignBestpayMchBackfillMerchantCommand signBestpayMchBackfillMerchantCommand);

    /**
     * 受理最优付申请
     */
    @RequestMapping(value = "/accpet-apply", method = RequestMethod.POST)
    void accpetApply(AccpetApplyRequest accpetApplyRequest);

    /**
     * 受理最优付申请 - 个体户
     */
    @RequestMapping(value = "/accpet-apply-merchant", method = RequestMethod.POST)
    void accpetApplyMerchant(AccpetApplyMerchantRequest accpetApplyMerchantRequest);

    /**
     * 三秒报表提交至最优付
     * */
    @RequestMapping(value = "/submit-first", method = RequestMethod.POST)
    void submitFirst(SubmitSignBestMerchantInfoCommand submitSignBestMerchantInfoCommand);

    /**
     * 提交至最优付 提交初审
     * */
    @RequestMapping(value = "/submit-second", method = RequestMethod.POST)
    void submitSecond(SubmitSignBestMerchantInfoCommand submitSignBestMerchantInfoCommand);

    /**
     * 提交至最优付 提交初审 - 个体户
     * */
    @RequestMapping(value = "/submit-third", method = RequestMethod.POST)
    void submitThird(SubmitSignBestMerchantInfoCommand submitSignBestMerchantInfoCommand);

    /**
     * 提交至最优付 提交复审
     * */
    @RequestMapping(value = "/submit-final", method = RequestMethod.POST)
    void submitFinal(SubmitFinalRequest submitFinalRequest);

    /**
     * 查询子商户入驻审核状态通知及结果
     * */
    @RequestMapping(value = "/query-sub-merchant", method = RequestMethod.POST)
    String querySubMerchant(QuerySubMerchantRequest querySubMerchantRequest);

    /**
     *判断商户是否可以修改 loginNo后面的值
     */
    @RequestMapping(value = "/check-login-no", method = RequestMethod.POST)
    BestPayCheckResult checkLoginNo(CheckLoginNoRequest checkLoginNoRequest);

    /**
     * 查询最优付省份
     * */
    @RequestMapping(value = "/search-province", method = RequestMethod.POST)
    List<SignBestQueryProvinceCity> searchProvince();

    /**
     * 查询最优付城市
     */
    @RequestMapping(value = "/search-city", method = RequestMethod.POST)
    List<SignBestQueryProvinceCity> searchCity(SearchCityRequest searchCityRequest);

    /**
     * 扫码同意代开通知
     * */
    @RequestMapping(value = "/accepted-personal", method = RequestMethod.POST)
    BestPayResult acceptedPersonal(SignBestAcceptPersonalCommand command);

    /**
     * 查询个体户授权信息
     * */
    @RequestMapping(value = "/refresh-personal", method = RequestMethod.POST)
    BestPayResult refreshPersonal(RefreshPersonalRequest refreshPersonalRequest);

    /**
     * 提交产品信息
     * */
    @RequestMapping(value = "/sign-prod", method = RequestMethod.POST)
    BestPayResult signProd(SignProdRequest signProdRequest);

    /**
     * 最优付回调
     * */
    @RequestMapping(value = "/callback", method = RequestMethod.POST)
    void callback(SignBestCallbackCommand signBestCallbackCommand);

    /**
     * 最优付 新增 保存待提交信息
     * */
    @RequestMapping(value = "/submit-signed-simple-information", method = RequestMethod.POST)
    void submitSignedSimpleInformation(SubmitSignBestMerchantSimpleInfoCommand signBestMerchantSimpleInfoCommand);

    /**
     * 删除最优付
     * */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    void delete(DeleteRequest deleteRequest);

    /**
     * 查询最优付省市区
     */
    @RequestMapping(value = "/search-province-city", method = RequestMethod.POST)
    BestpayProvinceCityResult searchProvinceCity(BestpayProvinceCityModel bestpayProvinceCityModel);

    /**
     * 拒绝通知
     * */
    @RequestMapping(value = "/reject-sign-bestpay", method = RequestMethod.POST)
    void rejectSignBestpay(RejectSignBestpayRequest signBestpayRequest);

}
