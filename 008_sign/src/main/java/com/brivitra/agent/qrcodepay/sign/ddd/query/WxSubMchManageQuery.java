/*
 * Read-side service for WxSubMch records that offers a list and a detail lookup in three scopes:
 * unrestricted, agent and manager. Each list method runs a count query through the mapper and
 * fetches rows only when the count is positive. It then fills every row's status text, storing 0
 * first when the status is null. Detail lookups first resolve the manager and require a record id;
 * the agent and manager variants also ask the domain service for permission before reading the
 * row. The ISV list is passed straight through from the mapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WxSubMchManageDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.WxSubMchManagerDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubNoManagerException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubNoParameterException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WxSubMchManageCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WxSubMchManageInfoCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxSubMchManageDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxSubMchManageInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.exception.WxSubNoAuthorityException;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so the three collaborators below are injected by field; it keeps no
 * other state.
 */
@Component
public class WxSubMchManageQuery {

    /**
     * Source of every count, list, detail and ISV query in this class.
     */
    @Autowired
    private WxSubMchManageDalMapper wxSubMchManageDalMapper;
    /**
     * Resolves the caller's manager id into a Manager; the agent list reads its agent id and the
     * detail methods require it to exist.
     */
    @Autowired
    private ManagerRepository managerRepository;
    /**
     * Answers whether a manager may see a given record; consulted only by the agent and manager
     * detail lookups.
     */
    @Autowired
    private WxSubMchManagerDomainService wxSubMchManagerDomainService;

    /**
     * 商户号列表
     * @param wxSubMchManageCondition
     * @return
     */
    public  PagingResult<WxSubMchManageDTO> selectWxSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition){


        // Count first, rows second; see searchWxSubMchManageList.
        PagingResult<WxSubMchManageDTO> pagingResult = this.searchWxSubMchManageList(wxSubMchManageCondition);

        // Guarding on the total skips the mapping when the count query found nothing, in which
        // case the row query was never run.
        if (pagingResult.getTotal()>0){
            // The stream edits each DTO in place and collects them into a new list that replaces
            // the page's items, keeping row order.
            List<WxSubMchManageDTO> dtos = pagingResult.getItems().stream().map(dto -> {
                // A null status is stored as 0 before the lookup, so getStatus always receives a
                // value; the DTO itself changes, not only its text.
                if (dto.getStatus() == null) {
                    dto.setStatus((byte)0);
                }
                // The unrestricted list shows highName, while the agent and manager lists show
                // normalName for the same status.
                dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).highName);

                return dto;
            }).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }


    /**
     * 商户号列表（代理商）
     * @param wxSubMchManageCondition
     * @return
     */
    public  PagingResult<WxSubMchManageDTO> selectWxSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition){

        // The condition arrives carrying the caller's manager id; that manager's agent id becomes
        // the filter.
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageCondition.getManagerId()));

        wxSubMchManageCondition.setAgentId(manager.getAgentId().getId());
        // managerId is cleared so the agent queries filter by agent alone; this changes the
        // caller's condition object as well.
        wxSubMchManageCondition.setManagerId(null);

        PagingResult<WxSubMchManageDTO> pagingResult = this.searchWxSubMchManageListAgent(wxSubMchManageCondition);

        if (pagingResult.getTotal()>0){
            List<WxSubMchManageDTO> dtos = pagingResult.getItems().stream().map(dto -> {
                if (dto.getStatus() == null) {
                    dto.setStatus((byte)0);
                }
                dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).normalName);

                return dto;
            }).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     * 商户号列表（业务员）
     * @param wxSubMchManageCondition
     * @return
     */
    public  PagingResult<WxSubMchManageDTO> selectWxSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition){

        // Unlike the agent list, managerId is passed through unchanged to the manager-scoped
        // queries.
        PagingResult<WxSubMchManageDTO> pagingResult = this.searchWxSubMchManageListManager(wxSubMchManageCondition);

        if (pagingResult.getTotal()>0){
            List<WxSubMchManageDTO> dtos = pagingResult.getItems().stream().map(dto -> {
                if (dto.getStatus() == null) {
                    dto.setStatus((byte)0);
                }
                dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).normalName);

                return dto;
            }).collect(Collectors.toList());
            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     * 查询列表
     * @param wxSubMchManageCondition
     * @return
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition) {

        // Starts empty; on a zero count it is returned with neither total nor items set, leaving
        // whatever defaults PagingResult has.
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();
        int totalCount = wxSubMchManageDalMapper.wXSubMchManageListCount(wxSubMchManageCondition);

        // Skipping the row query on a zero count saves a round trip and keeps the select methods'
        // total check meaningful.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);

            // The same condition drives both queries, so the count and the page reflect identical
            // filters.
            List<WxSubMchManageDTO> merchantList = wxSubMchManageDalMapper.wXSubMchManageList(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }

        return pagingResult;
    }

    /**
     * 查询列表 (代理商)
     * @param wxSubMchManageCondition
     * @return
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition) {

        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();
        // Same count-then-fetch pattern, using the agent-scoped mapper statements.
        int totalCount = wxSubMchManageDalMapper.wXSubMchManageListCountAgent(wxSubMchManageCondition);

        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);

            List<WxSubMchManageDTO> merchantList = wxSubMchManageDalMapper.wXSubMchManageListAgent(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }

        return pagingResult;
    }

    /**
     * 查询列表 (业务员)
     * @param wxSubMchManageCondition
     * @return
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition) {

        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();
        // Same count-then-fetch pattern, using the manager-scoped mapper statements.
        int totalCount = wxSubMchManageDalMapper.wXSubMchManageListCountManager(wxSubMchManageCondition);

        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);

            List<WxSubMchManageDTO> merchantList = wxSubMchManageDalMapper.wXSubMchManageListManager(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }

        return pagingResult;
    }


    /**
     * 商户号详情
     * @param wxSubMchManageInfoCondition
     * @return
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfo(WxSubMchManageInfoCondition wxSubMchManageInfoCondition){
        // Manager existence is checked before the record id, so a call lacking both fails with
        // WxSubNoManagerException.
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if (manager == null) {
            throw new WxSubNoManagerException();
        }
        if (wxSubMchManageInfoCondition.getSubMchManageId() == null){
            throw  new WxSubNoParameterException();
        }

        WxSubMchManageInfoDTO wxSubMchManageInfoDTO =  wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        // A missing row is returned as null before the status is read.
        if (wxSubMchManageInfoDTO == null) {
            return null;
        }
        if (wxSubMchManageInfoDTO.getStatus() == null) {
            wxSubMchManageInfoDTO.setStatus( (byte)0);
        }
        // Detail text uses highName here, matching the unrestricted list.
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).highName);

        return wxSubMchManageInfoDTO;

    }

    /**
     * 商户号详情(代理商)
     * @param wxSubMchManageInfoCondition
     * @return
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfoAgent(WxSubMchManageInfoCondition wxSubMchManageInfoCondition){
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if (manager == null) {
            throw new WxSubNoManagerException();
        }
        if (wxSubMchManageInfoCondition.getSubMchManageId() == null){
            throw  new WxSubNoParameterException();
        }

        // Permission is checked with the manager's own id, taken from the loaded Manager rather
        // than its agent id; a false answer stops the call before any row is read.
        Boolean flag = wxSubMchManagerDomainService.checkWxSubAuthorityForAgent(manager.getId().getId(), wxSubMchManageInfoCondition.getSubMchManageId());
        if (flag.equals(false)){
            throw new WxSubNoAuthorityException();
        }

        // The same mapper statement serves all three detail scopes; only the checks before it
        // differ.
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO =  wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if (wxSubMchManageInfoDTO.getStatus() == null) {
            wxSubMchManageInfoDTO.setStatus( (byte)0);
        }
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).normalName);

        return wxSubMchManageInfoDTO;

    }

    /**
     * 商户号详情(业务员)
     * @param wxSubMchManageInfoCondition
     * @return
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfoManager(WxSubMchManageInfoCondition wxSubMchManageInfoCondition){
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if (manager == null) {
            throw new WxSubNoManagerException();
        }
        if (wxSubMchManageInfoCondition.getSubMchManageId() == null){
            throw  new WxSubNoParameterException();
        }

        // Same gate as the agent detail, asking the manager-scope rule instead.
        Boolean flag = wxSubMchManagerDomainService.checkWxSubAuthorityForManager(manager.getId().getId(), wxSubMchManageInfoCondition.getSubMchManageId());
        if (flag.equals(false)){
            throw new WxSubNoAuthorityException();
        }

        WxSubMchManageInfoDTO wxSubMchManageInfoDTO =  wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if (wxSubMchManageInfoDTO.getStatus() == null) {
            wxSubMchManageInfoDTO.setStatus( (byte)0);
        }
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).normalName);

        return wxSubMchManageInfoDTO;

    }

    /**
     * ISV列表
     * @return
     */
    public List<WxISVDTO> selectwxISVList() {
        // Returned as the mapper gives it, with no paging and no status text.
        return wxSubMchManageDalMapper.selectIsvList();
    }
}
