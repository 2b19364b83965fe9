/*
 * Serves the JSON data behind the dashboard home pages: map coordinates, twelve-month trend lines,
 * pie charts and headline counts for agents, merchants, managers and customer-service staff. Each
 * endpoint builds an IndexQueryCondition through one of the private time-window helpers at the end
 * of the class. Session-scoped endpoints then stamp it with the manager id taken from the
 * HttpSession. The condition goes to one of four injected query services, whose DTOs are reshaped
 * into response objects and wrapped by ResponseUtils.success. The controller keeps no request
 * state of its own; its only fields are the injected query services.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentOrderTodayStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.query.AgentQuery;
import com.brivitra.agent.promote.ddd.query.ManagerQuery;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.RegionQuery;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.dto.LatitudeAndLongitudeDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.AgentLineResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.AgentStatisticsResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.IndexStatisticsResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.LatitudeAndLongitudeResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.PieResponse;
import com.brivitra.agent.qrcodepay.orderstatistics.web.response.SubAgentStatisticsResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.common.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class IndexController extends BaseController {

    /**
     * Source of the map points returned by latitudeAndLongitude; no other endpoint here uses it.
     */
    @Autowired
    private RegionQuery regionQuery;

    /**
     * Supplies agent trend lines, agent pie rows and agent and sub-agent statistics, in both plain
     * and "Self" variants.
     */
    @Autowired
    private AgentQuery agentQuery;

    /**
     * Supplies merchant trend lines, merchant pie rows and merchant totals; several statistics
     * endpoints call it next to agentQuery to fill one response.
     */
    @Autowired
    private MerchantQuery merchantQuery;

    /**
     * Supplies manager pie rows, customer-service statistics and the sub-agent merchant pie.
     */
    @Autowired
    private ManagerQuery managerQuery;

    /**
     * 地图坐标点
     */
    @RequestMapping(value = "/index/latitudeAndLongitude", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public Response latitudeAndLongitude() {

        // Unlike the other endpoints, this one has no @Login or @Permissions annotation and
        // fetches every region without any time or manager filter.
        List<LatitudeAndLongitudeDTO> list = regionQuery.searchAll();

        // The callback runs per element with the source DTO and its target response, and adds a
        // coordinate pair on top of whatever convertCollection has already copied.
        List<LatitudeAndLongitudeResponse> result = BeanUtils
                .convertCollection(list, LatitudeAndLongitudeResponse.class,
                        (info, resp) -> {

                            // The pair order is fixed: index 0 holds longitude and index 1 holds
                            // latitude. The second add(1, …) is valid only because the first add
                            // has already made the size 1; swapping the two calls would throw
                            // IndexOutOfBoundsException on the empty list.
                            List<Double> stringArray = new ArrayList<>();

                            //经度
                            stringArray.add(0, info.getLongitude());
                            //纬度
                            stringArray.add(1, info.getLatitude());

                            // The two-element list is stored on the response through setEn.
                            resp.setEn(stringArray);
                        }
                );

        return ResponseUtils.success(result);
    }

    /**
     * 获取过去12个月的渠道商趋势
     */
    @RequestMapping(value = "/index/agent-line", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "003")
    public Response searchAgentLine() {

        // Builds a window from the date DateUtils derives with offset -12 in "month" units up to
        // today's yyyy-MM-dd. No manager id is set, so the agent line is not scoped to the session
        // user.
        IndexQueryCondition condition = getOneYearTimeCondition2();

        List<AgentLineDTO> dtoList = agentQuery.searchAgentLine(condition);

        AgentLineResponse result = new AgentLineResponse();

        // The three lists must be created before the loop, because the loop adds to them through
        // their getters. When the query returns no rows, the response carries three empty lists
        // rather than nulls.
        result.setDateTime(new ArrayList<String>());
        result.setNumber(new ArrayList<Integer>());
        result.setSun(new ArrayList<Integer>());

        // Each DTO adds one entry to each of the three parallel lists, so index i in dateTime,
        // number and sun always refers to the same row. Their order is the order the query
        // returned. For example, a row with dateTime d, newCount 4 and currentCount 30 puts d, 4
        // and 30 at the same position.
        for (AgentLineDTO dto : dtoList)
        {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }

        return ResponseUtils.success(result);
    }
    /**
     * 获取过去12个月的渠道商趋势
     */
    @RequestMapping(value = "/index/agent-line-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "022")
    public Response agentLineSelf(HttpSession httpSession) {

        IndexQueryCondition condition = getOneYearTimeCondition2();
        // Scopes the same twelve-month window to the manager id read from the session. The line is
        // then built from searchAgentSelf instead of searchAgentLine.
        condition.setManagerId(getManagerId(httpSession));
        List<AgentLineDTO> dtoList = agentQuery.searchAgentSelf(condition);

        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<>());
        result.setNumber(new ArrayList<>());
        result.setSun(new ArrayList<>());

        for (AgentLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }

        return ResponseUtils.success(result);
    }


    /**
     * 获取过去12个月的商户统计
     */
    @RequestMapping(value = "/index/merchant-line", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "005")
    public Response searchMerchantLine() {

        // The merchant lines use getOneYearTimeCondition, while the agent lines use
        // getOneYearTimeCondition2. Both set the same two fields from the same inputs.
        IndexQueryCondition condition = getOneYearTimeCondition();

        List<MerchantLineDTO> dtoList = merchantQuery.searchMerchantLine(condition);

        AgentLineResponse result = new AgentLineResponse();

        result.setDateTime(new ArrayList<String>());
        result.setNumber(new ArrayList<Integer>());
        result.setSun(new ArrayList<Integer>());

        for (MerchantLineDTO dto : dtoList)
        {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }

        return ResponseUtils.success(result);
    }
    /**
     * 获取过去12个月的商户统计(自渠道)
     */
    @RequestMapping(value = "/index/merchant-line-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "022")
    public Response searchMerchantLineSelf(HttpSession httpSession) {

        IndexQueryCondition condition = getOneYearTimeCondition();
        // The manager id is set on the condition before the query, so searchMerchantLineSelf
        // receives both the time window and the session scope in one object.
        condition.setManagerId(getManagerId(httpSession));

        List<MerchantLineDTO> dtoList = merchantQuery.searchMerchantLineSelf(condition);

        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<>());
        result.setNumber(new ArrayList<>());
        result.setSun(new ArrayList<>());

        for (MerchantLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }

        return ResponseUtils.success(result);
    }

    /**
     * 获取过去12个月的渠道商趋势的下级渠道商信息
     */
    @RequestMapping(value = "/agent-index/sub-agent-line",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "009")
    public Response subAgentLine(HttpSession httpSession) {
        // Same window and scoping as agentLineSelf, but the rows come from searchSubAgent. They
        // are mapped into the same three parallel lists.
        IndexQueryCondition condition = getOneYearTimeCondition2();
        condition.setManagerId(getManagerId(httpSession));
        List<AgentLineDTO> dtoList = agentQuery.searchSubAgent(condition);
        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<>());
        result.setNumber(new ArrayList<>());
        result.setSun(new ArrayList<>());
        for (AgentLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }
        return ResponseUtils.success(result);
    }

    /**
     * 获取过去12个月的渠道商趋势,（自渠道）的下级渠道商信息
     */
    @RequestMapping(value = "/agent-index/sub-agent-line-self",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "028")
    public Response subAgentLineSelf(HttpSession httpSession) {
        IndexQueryCondition condition = getOneYearTimeCondition2();
        condition.setManagerId(getManagerId(httpSession));
        List<AgentLineDTO> dtoList = agentQuery.searchSubAgentSelf(condition);
        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<>());
        result.setNumber(new ArrayList<>());
        result.setSun(new ArrayList<>());
        for (AgentLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }
        return ResponseUtils.success(result);
    }

    /**
     * 获取过去12个月的商户趋势
     */
    @RequestMapping(value = "/agent-index/merchant-line", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "011")
    public Response merchantLine(HttpSession httpSession) {

        // Merchant trend for the logged-in manager's scope; the rows come from merchantLine and
        // are mapped the same way as the other line endpoints.
        IndexQueryCondition condition = getOneYearTimeCondition();
        condition.setManagerId(getManagerId(httpSession));
        List<MerchantLineDTO> dtoList = merchantQuery.merchantLine(condition);
        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<String>());
        result.setNumber(new ArrayList<Integer>());
        result.setSun(new ArrayList<Integer>());
        for (MerchantLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }
        return ResponseUtils.success(result);
    }
    /**
     * 获取过去12个月的商户趋势,自渠道的商户
     */
    @RequestMapping(value = "/agent-index/merchant-line-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "030")
    public Response merchantLineSelf(HttpSession httpSession) {

        IndexQueryCondition condition = getOneYearTimeCondition();
        condition.setManagerId(getManagerId(httpSession));
        List<MerchantLineDTO> dtoList = merchantQuery.merchantLineSelf(condition);
        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<>());
        result.setNumber(new ArrayList<>());
        result.setSun(new ArrayList<>());
        for (MerchantLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }
        return ResponseUtils.success(result);
    }

    @RequestMapping(value = "/sub-agent-index/merchant-line", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response getSubAgentSelectMerchantLine(HttpSession httpSession) {
        // The condition is built the same way as in merchantLine; only the query method differs
        // (subAgentIndexMerchantLine).
        IndexQueryCondition condition = getOneYearTimeCondition();
        condition.setManagerId(getManagerId(httpSession));
        List<MerchantLineDTO> dtoList = merchantQuery.subAgentIndexMerchantLine(condition);
        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<String>());
        result.setNumber(new ArrayList<Integer>());
        result.setSun(new ArrayList<Integer>());
        for (MerchantLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }
        return ResponseUtils.success(result);
    }

    /**
     * 获取过去12个月的商户趋势
     * 填过自渠道的商户
     */
    @RequestMapping(value = "/sub-agent-index/merchant-line-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response getSubAgentSelectMerchantLineSelf(HttpSession httpSession) {
        // Same construction as getSubAgentSelectMerchantLine, with the rows taken from
        // subAgentIndexMerchantLineSelf.
        IndexQueryCondition condition = getOneYearTimeCondition();
        condition.setManagerId(getManagerId(httpSession));
        List<MerchantLineDTO> dtoList = merchantQuery.subAgentIndexMerchantLineSelf(condition);
        AgentLineResponse result = new AgentLineResponse();
        result.setDateTime(new ArrayList<>());
        result.setNumber(new ArrayList<>());
        result.setSun(new ArrayList<>());
        for (MerchantLineDTO dto : dtoList) {
            result.getDateTime().add(dto.getDateTime());
            result.getNumber().add(dto.getNewCount());
            result.getSun().add(dto.getCurrentCount());
        }
        return ResponseUtils.success(result);
    }

    /**
     * 获取某个月的渠道商数量
     */
    @RequestMapping(value = "/index/agent-pie", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "004")
    public Response searchAgentPie(String time,Integer seriesIndex) {

        // The time and seriesIndex request parameters decide which single bound of the condition
        // is set; see getPieTimeCondition2. If seriesIndex is absent, neither bound is set.
        IndexQueryCondition condition = getPieTimeCondition2(time,seriesIndex);

        List<AgentPieDTO> dtoList = agentQuery.searchAgentPie(condition);

        List<PieResponse> result = new ArrayList<>();

        // One slice is emitted per Level constant, in declaration order. The chart therefore
        // always has exactly Level.values().length entries, even when the query returns fewer or
        // no rows.
        for (Level level : Level.values())
        {
            PieResponse data = new PieResponse();

            data.setName(level.name);
            data.setValue(0);

            for (AgentPieDTO dto : dtoList)
            {
                // A row matches when its agentLevel equals the constant's value field; rows with a
                // null level are skipped. The break keeps only the first match. For example, rows
                // (level = a level's value, count 7) and (same level, count 2) give that slice 7.
                // A level with no row keeps the default 0.
                if (dto.getAgentLevel() != null && dto.getAgentLevel().equals(level.value)) {
                    data.setValue(dto.getAgentCount());
                    break;
                }
            }

            result.add(data);
        }

        return ResponseUtils.success(result);
    }
    /**
     * 获取某个月的渠道商数量,自渠道即运营商
     */
    @RequestMapping(value = "/index/agent-pie-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "023")
    public Response agentPieSelf(String time, Integer seriesIndex, HttpSession httpSession) {
        // Same time handling as searchAgentPie, with the result limited to the session manager's
        // scope.
        IndexQueryCondition condition = getPieTimeCondition2(time, seriesIndex);
        condition.setManagerId(getManagerId(httpSession));
        List<PieResponse> result = new ArrayList<>();

        List<AgentPieDTO> dtoList = agentQuery.searchAgentPieSelf(condition);

        // LinkedHashMap keeps insertion order, so slice 1 is always emitted before slice 2. The
        // response holds exactly these two entries, whatever levels the query returns.
        Map<Integer,String> map = new LinkedHashMap<>();

        map.put(1,"渠道商");
        map.put(2,"运营商");

        // Each key is matched against agentLevel using the same first-match-wins rule as
        // searchAgentPie. Rows whose level is neither 1 nor 2 are ignored, and a missing key
        // yields a slice of 0.
        for (Map.Entry<Integer,String> entry : map.entrySet())
        {
            PieResponse data = new PieResponse();
            data.setName(entry.getValue());
            data.setValue(0);

            for (AgentPieDTO dto : dtoList)
            {
                if (dto.getAgentLevel() != null && dto.getAgentLevel().equals(entry.getKey())) {
                    data.setValue(dto.getAgentCount());
                    break;
                }
            }

            result.add(data);
        }

        return ResponseUtils.success(result);
    }
    /**
     * 获取某个月的商户数量
     */
    @RequestMapping(value = "/index/merchant-pie",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "006")
    public Response searchMerchantPie(String time,Integer seriesIndex) {
        // Uses getPieTimeCondition, the merchant counterpart of getPieTimeCondition2; both apply
        // the same seriesIndex rule.
        IndexQueryCondition condition = getPieTimeCondition(time,seriesIndex);
        List<MerchantPieDTO> dtoList = merchantQuery.searchMerchantPie(condition);
        List<PieResponse> result = new ArrayList<>();

        // One slice per MerchantType constant, named by getName(). Each slice is matched against
        // the DTO's agentLevel using getCode(), which here stands for the merchant type.
        for (MerchantType level : MerchantType.values())
        {
            PieResponse data = new PieResponse();

            data.setName(level.getName());
            data.setValue(0);

            for (MerchantPieDTO dto : dtoList)
            {
                // The first DTO whose agentLevel equals the type's code supplies the count, and
                // any later rows for that code are ignored. Types with no row stay at 0, so the
                // chart always lists every MerchantType.
                if (dto.getAgentLevel() != null && dto.getAgentLevel().equals(level.getCode())) {
                    data.setValue(dto.getAgentCount());
                    break;
                }
            }

            result.add(data);
        }

        return ResponseUtils.success(result);
    }
    /**
     * 获取某个月的商户数量
     */
    @RequestMapping(value = "/index/merchant-pie-self",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "023")
    public Response merchantPieSelf(String time,Integer seriesIndex, HttpSession httpSession) {
        // Identical to searchMerchantPie except that the condition is scoped to the session
        // manager and searchMerchantPieSelf is queried.
        IndexQueryCondition condition = getPieTimeCondition(time,seriesIndex);
        condition.setManagerId(getManagerId(httpSession));

        List<MerchantPieDTO> dtoList = merchantQuery.searchMerchantPieSelf(condition);

        List<PieResponse> result = new ArrayList<>();

        for (MerchantType level : MerchantType.values())
        {
            PieResponse data = new PieResponse();
            data.setName(level.getName());
            data.setValue(0);
            for (MerchantPieDTO dto : dtoList)
            {
                if (dto.getAgentLevel() != null && dto.getAgentLevel().equals(level.getCode())) {
                    data.setValue(dto.getAgentCount());
                    break;
                }
            }
            result.add(data);
        }

        return ResponseUtils.success(result);
    }

    /**
     * 首页饼状图 获取客户经理数量
     */
    @RequestMapping(value = "/index/manager-pie",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "013")
    public Response searchManagerPie(HttpSession httpSession) {

        // No time window is applied here; the query receives only the session manager's id.
        List<ManagerPieDTO> dtoList = managerQuery.searchManagerPie(getManagerId(httpSession));

        List<String> stringNameList = new ArrayList<>();

        // The callback appends each converted response's name to stringNameList as the elements
        // are processed. The name list therefore lines up, position by position, with
        // pieResponseList as long as the callback runs once per element in order.
        List<PieResponse> pieResponseList =BeanUtils.convertCollection(dtoList, PieResponse.class,
                (info,resp)-> stringNameList.add(resp.getName())
        );

        // The response is a map with two keys: "stringName" holds the labels list and
        // "biscuitMaps" holds the slices. The client must read both keys; HashMap gives no
        // ordering of the keys themselves.
        Map<String,Object> result = new HashMap<>();
        result.put("stringName",stringNameList);
        result.put("biscuitMaps",pieResponseList);

        return ResponseUtils.success(result);
    }


    /**
     * 首页饼状图 获取客服数量
     */
    @RequestMapping(value = "/index/customer-service-agent",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response customerServiceAgent() {

        // Takes no session or time parameter, so every caller who passes @Login gets the same
        // unscoped statistics. The result is shaped with the same two keys as searchManagerPie.
        List<CustomerServiceAgentStatisticsDTO> dtoList = managerQuery.searchCustomerServiceAgentStatistics();

        List<String> stringNameList = new ArrayList<>();

        List<PieResponse> pieResponseList =BeanUtils.convertCollection(dtoList, PieResponse.class,
                (info,resp)-> stringNameList.add(resp.getName())
        );

        Map<String,Object> result = new HashMap<>();
        result.put("stringName",stringNameList);
        result.put("biscuitMaps",pieResponseList);

        return ResponseUtils.success(result);
    }

    /**
     * 获取某个月的商户数量
     * 渠道-- 首页饼状图
     */
    @RequestMapping(value = "/agent-index/merchant-pie", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response merchantPie(HttpSession httpSession, String timeDate,Integer seriesIndex) {

        // The time value arrives as the "timeDate" request parameter here, unlike the "time"
        // parameter used by the index pie endpoints.
        IndexQueryCondition condition = getPieTimeCondition(timeDate,seriesIndex);
        condition.setManagerId(getManagerId(httpSession));
        List<MerchantPieDTO> dtoList = merchantQuery.merchantPie(condition);

        // Each slice is labelled with the row's createTime and valued with its agentCount,
        // overriding whatever convertCollection copied. One slice is produced per returned row,
        // with no fixed category list and no zero-filling.
        List<PieResponse> result = BeanUtils.convertCollection(dtoList, PieResponse.class,
                (info, resp) -> {
                    resp.setName(info.getCreateTime());
                    resp.setValue(info.getAgentCount());
                }
        );

        return ResponseUtils.success(result);
    }
    /**
     * 获取某个月的商户数量,自渠道的商户
     * 渠道-- 首页饼状图
     */
    @RequestMapping(value = "/agent-index/merchant-pie-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "031")
    public Response merchantPieSelf(HttpSession httpSession, String time,Integer seriesIndex) {

        IndexQueryCondition condition = getPieTimeCondition(time, seriesIndex);
        condition.setManagerId(getManagerId(httpSession));
        List<MerchantPieDTO> dtoList = merchantQuery.merchantPieSelf(condition);
        List<PieResponse> result = BeanUtils.convertCollection(dtoList, PieResponse.class,
                (info, resp) -> {
                    resp.setName(info.getCreateTime());
                    resp.setValue(info.getAgentCount());
                }
        );

        return ResponseUtils.success(result);
    }

    /**
     * 获取某个月的渠道商、客户经理、客服数量信息
     * 渠道-- 首页饼状图
     */
    @RequestMapping(value = "/agent-index/manager-pie", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "018")
    public Response managerPie(HttpSession httpSession,String timeDate,Integer seriesIndex) {
        // The time window follows the getPieTimeCondition2 rule and is scoped to the session
        // manager.
        IndexQueryCondition condition =  getPieTimeCondition2(timeDate,seriesIndex);
        condition.setManagerId(getManagerId(httpSession));
        List<ManagerPieDTO> dtoList = managerQuery.managerPie(condition);
        // The callback is empty, so the slices contain only what convertCollection copies from
        // ManagerPieDTO by itself.
        List<PieResponse> result =  BeanUtils.convertCollection(dtoList,PieResponse.class,
                (info,resp)->{
                }
        );
        return ResponseUtils.success(result);
    }

    /**
     * 获取某个月的渠道商的下级商户数量
     * ，下级商户即可以是渠道，也可以是运营商
     */
    @RequestMapping(value = "/sub-agent-index/manager-pie", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response getSubAgentSubSelectManagerPie(String time, Integer seriesIndex, HttpSession httpSession) {
        // The parameter named time feeds the same single-bound rule as the other pie endpoints.
        // The rows from getMerchantNumBySubAgent are converted without any extra mapping.
        IndexQueryCondition condition = getPieTimeCondition2(time, seriesIndex);
        condition.setManagerId(getManagerId(httpSession));
        List<ManagerPieDTO> dtoList = managerQuery.getMerchantNumBySubAgent(condition);
        List<PieResponse> result = BeanUtils.convertCollection(dtoList, PieResponse.class,
                (info, resp) -> {
                });
        return ResponseUtils.success(result);
    }

    /**
     * 首页最上面的数字统计
     */
    @RequestMapping(value = "/index/statistics",produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "014")
    public Response statistics() {
        // The two counts come from separate queries without a time or manager filter. Both DTOs
        // are read directly, so a null from either query would make the following getters throw
        // NullPointerException.
        AgentStatisticsDTO asdto = agentQuery.searchAgentStatistics();
        MerchantStatisticsDTO msdto = merchantQuery.searchMerchantStatistics();

        IndexStatisticsResponse result  = new IndexStatisticsResponse();
        result.setTodayAgentCount(asdto.getTodayAgentCount());
        result.setTotalAgentCount(asdto.getTotalAgentCount());

        result.setTodayMerchantCount(msdto.getTodayMerchantCount());
        result.setTotalMerchantCount(msdto.getTotalMerchantCount());

        return ResponseUtils.success(result);
    }
    /**
     * 首页最上面的数字统计,自渠道
     */
    @RequestMapping(value = "/index/statistics-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "026")
    public Response statisticsSelf(HttpSession httpSession) {
        // One manager id is read from the session and passed to both "Self" statistics queries, so
        // the agent and merchant counts share the same scope.
        Long managerId = getManagerId(httpSession);
        AgentStatisticsDTO asdto = agentQuery.searchAgentStatisticsSelf(managerId );
        MerchantStatisticsDTO msdto = merchantQuery.searchMerchantStatisticsSelf(managerId);
        IndexStatisticsResponse result = new IndexStatisticsResponse();
        result.setTodayAgentCount(asdto.getTodayAgentCount());
        result.setTotalAgentCount(asdto.getTotalAgentCount());

        result.setTodayMerchantCount(msdto.getTodayMerchantCount());
        result.setTotalMerchantCount(msdto.getTotalMerchantCount());
        return ResponseUtils.success(result);
    }
    /**
     * 渠道首页 当天 总下级总商户数 总金额
     */
    @RequestMapping(value = "/agent-index/statistics", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "015")
    public Response agentStatistics(HttpSession httpSession) {
        // The window spans from the start of the current day to its end, as given by DateUtils,
        // and is scoped to the session manager. Only the order query uses the time window; the two
        // total-count queries receive just the manager id.
        IndexQueryCondition condition = getOneDayTimeCondition2();
        condition.setManagerId(getManagerId(httpSession));

        AgentOrderTodayStatisticsDTO dto = agentQuery.agentStatisticsOrderNew(condition)  ;
        // Both totals are primitive ints, so these queries must return a non-null value. An
        // Integer result of null would throw NullPointerException on unboxing.
        int agentStatisticsSubAgent = agentQuery.agentStatisticsSubAgent(condition.getManagerId());
        int agentStatisticsMerchant = merchantQuery.agentStatisticsMerchant(condition.getManagerId());

        AgentStatisticsResponse result  = new AgentStatisticsResponse();
        result.setTodayOrderCount(dto.getTodayOrderCount());
        result.setTodayAmount(dto.getTodayAmount());
        result.setTotalSubAgentCount(agentStatisticsSubAgent);
        result.setTotalMerchantCount(agentStatisticsMerchant);

        return ResponseUtils.success(result);
    }
    /**
     * 渠道首页 当天 总下级总商户数 总金额 自渠道
     */
    @RequestMapping(value = "/agent-index/statistics-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "032")
    public Response agentStatisticsSelf(HttpSession httpSession) {
        IndexQueryCondition condition = getOneDayTimeCondition2();
        condition.setManagerId(getManagerId(httpSession));

        AgentOrderTodayStatisticsDTO dto = agentQuery.agentStatisticsOrderNewSelf(condition)  ;
        int agentStatisticsSubAgent = agentQuery.agentStatisticsSubAgentSelf(condition.getManagerId());
        int agentStatisticsMerchant = merchantQuery.agentStatisticsMerchantSelf(condition.getManagerId());

        AgentStatisticsResponse result  = new AgentStatisticsResponse();
        result.setTodayOrderCount(dto.getTodayOrderCount());
        result.setTodayAmount(dto.getTodayAmount());
        result.setTotalSubAgentCount(agentStatisticsSubAgent);
        result.setTotalMerchantCount(agentStatisticsMerchant);

        return ResponseUtils.success(result);
    }
    /**
     * 渠道首页 当天 总下级总商户数 总金额
     */
    @RequestMapping(value = "/sub-agent-index/statistics", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions(value = "016")
    public Response subAgentStatistics(HttpSession httpSession) {

        // Same one-day window and scoping as agentStatistics. The merchant count is kept as an
        // Integer, so a null count is passed through to the response instead of being unboxed.
        IndexQueryCondition condition = getOneDayTimeCondition2();
        condition.setManagerId(getManagerId(httpSession));

        // Only the manager id is passed here, so the total merchant count is not limited to today.
        // The order figures in the next query are.
        Integer merchantCount = merchantQuery.subAgentStatisticsMerchant(condition.getManagerId());
        SubAgentStatisticsDTO dto = agentQuery.subAgentStatisticsOrderNew(condition);

        SubAgentStatisticsResponse result = new SubAgentStatisticsResponse();
        result.setTotalMerchantCount(merchantCount);
        result.setTodayOrderCount(dto.getTodayOrderCount());
        result.setTodayAmount(dto.getTodayAmount());
        result.setTodaySubAgentEarnings(dto.getTodaySubAgentEarnings());
        return ResponseUtils.success(result);
    }
    /**
     * 渠道首页 当天 总下级总商户数 总金额 自渠道
     */
    @RequestMapping(value = "/sub-agent-index/statistics-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response subAgentStatisticsSelf(HttpSession httpSession) {
        // Mirrors subAgentStatistics with the "Self" query variants and no @Permissions code.
        IndexQueryCondition condition = getOneDayTimeCondition2();
        condition.setManagerId(getManagerId(httpSession));
        Integer merchantCount = merchantQuery.subAgentStatisticsMerchantSelf(condition.getManagerId());
        SubAgentStatisticsDTO dto = agentQuery.subAgentStatisticsOrderNewSelf(condition);

        SubAgentStatisticsResponse result = new SubAgentStatisticsResponse();
        result.setTotalMerchantCount(merchantCount);
        result.setTodayOrderCount(dto.getTodayOrderCount());
        result.setTodayAmount(dto.getTodayAmount());
        result.setTodaySubAgentEarnings(dto.getTodaySubAgentEarnings());
        return ResponseUtils.success(result);
    }


    /**
     * Builds the twelve-month window used by the merchant line endpoints. The upper bound is
     * today's date as yyyy-MM-dd, and the lower bound is the string DateUtils.getFirstDate returns
     * for offset -12 in "month" units from the same instant.
     */
    private IndexQueryCondition getOneYearTimeCondition() {
        IndexQueryCondition condition = new IndexQueryCondition();
        Date date = new Date();
        // A new SimpleDateFormat is created on every call because that class is not thread-safe.
        // Holding one in a field would be shared across concurrent requests.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        condition.setCreateEndTime(format.format(date));


        // The same Date object is used for both bounds, so the end and the start are derived from
        // one instant. They cannot straddle midnight between two separate clock reads.
        String formatDate = DateUtils.getFirstDate(-12, "month", date);
        condition.setCreateJoinTime(formatDate);

        return condition;
    }
    /**
     * Produces the same window as getOneYearTimeCondition through identical steps; the agent line
     * endpoints call this one.
     */
    private IndexQueryCondition getOneYearTimeCondition2() {
        IndexQueryCondition condition = new IndexQueryCondition();
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        condition.setCreateEndTime(format.format(date));
        String formatDate = DateUtils.getFirstDate(-12, "month", date);
        condition.setCreateJoinTime(formatDate);
        return condition;
    }

    /**
     * Sets both bounds from DateUtils' start-of-day and end-of-day strings. Each bound reads the
     * clock separately, through its own new Date().
     */
    private IndexQueryCondition getOneDayTimeCondition() {
        IndexQueryCondition condition = new IndexQueryCondition();
        condition.setCreateJoinTime(DateUtils.getStartTimeToString(new Date()));
        condition.setCreateEndTime(DateUtils.getEndTimeToString(new Date()));
        return condition;
    }

    /**
     * Same one-day window as getOneDayTimeCondition; the statistics endpoints use this one.
     * Because each bound reads the clock separately, a call right at midnight could take its start
     * and end from different days.
     */
    private IndexQueryCondition getOneDayTimeCondition2() {
        IndexQueryCondition condition = new IndexQueryCondition();
        condition.setCreateJoinTime(DateUtils.getStartTimeToString(new Date()));
        condition.setCreateEndTime(DateUtils.getEndTimeToString(new Date()));
        return condition;
    }

    /**
     * Sets at most one bound from the caller's time string, which is passed through unparsed.
     * seriesIndex 0 sets createEndTime. Any other non-null value, such as 1 or 5, sets
     * createJoinTime. A null seriesIndex leaves both bounds unset, so the query runs without a
     * time restriction.
     */
    private IndexQueryCondition getPieTimeCondition(String time, Integer seriesIndex) {
        IndexQueryCondition condition = new IndexQueryCondition();
        // The null check comes first because comparing a null Integer with 0 would unbox it and
        // throw NullPointerException.
        if (seriesIndex != null ) {
            if (seriesIndex == 0) {
                condition.setCreateEndTime(time);
            } else {
                condition.setCreateJoinTime(time);
            }
        }
        return condition;
    }

    /**
     * Applies the same seriesIndex rule as getPieTimeCondition and is used by the agent and
     * manager pie endpoints. For example, seriesIndex 0 makes time an upper bound (createEndTime),
     * while seriesIndex 2 makes it a lower bound (createJoinTime).
     */
    private IndexQueryCondition getPieTimeCondition2(String time, Integer seriesIndex) {
        IndexQueryCondition condition = new IndexQueryCondition();
        if (seriesIndex != null ) {
            if (seriesIndex == 0) {
                condition.setCreateEndTime(time);
            } else {
                condition.setCreateJoinTime(time);
            }
        }
        return condition;
    }



}
