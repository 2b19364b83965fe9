/*
 * Declares POST endpoints for fee returns to merchants. Two paged searches list merchants still
 * awaiting a return and the return history. Two download calls return whole lists instead of
 * pages. An upload records the months a merchant supplies and reports how many rows changed. Two
 * lookups give the return cities and the work-day value for the current month. Only
 * getCurrentMonthReturnFeeCity and getWorkDay declare throws Exception, so their callers must
 * handle a checked exception.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.ReturnFeeCityVo;
import com.brivitra.agent.business.mvc.service.command.ReturnFeeUploadVo;
import com.brivitra.agent.business.mvc.service.command.ReturnedFeeSearchVo;
import com.brivitra.agent.business.mvc.service.command.WaitReturnFeeSearchVo;
import com.brivitra.agent.business.mvc.service.request.DownloadReturnFeePhoneRequest;
import com.brivitra.agent.business.mvc.service.request.ReturnedFeeSearchRequest;
import com.brivitra.agent.business.mvc.service.request.WaitReturnFeeSearchRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * downLoadNoReturnFees is the only method here without a parameter, so a caller cannot narrow its
 * list. downLoadHistoryReturnFees takes a phone request instead.
 */
@RequestMapping("/business-return-service")
public interface ReturnFeeService {

    /**
     * 查询有绩效口待返费商户
     * @param waitReturnFeeSearchRequest 查询对象
     * @return
     */
    @RequestMapping(value = "/search-wait-return", method = RequestMethod.POST)
    PagingResult<WaitReturnFeeSearchVo> searchWaitReturnFees(WaitReturnFeeSearchRequest waitReturnFeeSearchRequest);

    /**
     * 已经返费记录
     * @param returnedFeeSearchRequest 查询方法
     * @return
     */
    @RequestMapping(value = "/search-returned-history", method = RequestMethod.POST)
    PagingResult<ReturnedFeeSearchVo> searchReturnedFees(ReturnedFeeSearchRequest returnedFeeSearchRequest);

    /**
     * 下载有绩效待审核商户列表
     * @return 查询对象
     */
    @RequestMapping(value = "/download-add-returned", method = RequestMethod.POST)
    List<WaitReturnFeeSearchVo> downLoadNoReturnFees();

    /**
     * 下载有绩效但是返费记录
     * @return 查询到的列表
     */
    @RequestMapping(value = "/download-history-returned", method = RequestMethod.POST)
    List<WaitReturnFeeSearchVo> downLoadHistoryReturnFees(DownloadReturnFeePhoneRequest downloadHistoryReturnFeesPhoneRequest);

    /**
     * 上传返费商户给的月份
     * @param uploadVo 上传的对象
     * @return 更新状态的条数
     */
    @RequestMapping(value = "/upload-returned-fee", method = RequestMethod.POST)
    Integer uploadReturnedFees(ReturnFeeUploadVo uploadVo);
    /**
     * 获取返费的城市
     * @return 返费城市列表
     */
    @RequestMapping(value = "/return-city", method = RequestMethod.POST)
    List<ReturnFeeCityVo> getCurrentMonthReturnFeeCity() throws Exception;

    /**
     * 获取当前月返费一天的天数
     * @return 当前月返费一天的天数
     * @throws Exception 错误信息
     */
    @RequestMapping(value = "/work-day", method = RequestMethod.POST)
    Integer getWorkDay() throws Exception;
}
