/*
 * Serves paged lists and detail records of sub-merchant applications in three scopes: unfiltered,
 * by agent and by manager. Each select method calls its search method, which counts first and
 * fetches the page only when the count is positive, and then sets a status text on every item. A
 * null status is stored as 0 first; the unfiltered scope uses Status.highName and the other two
 * use normalName. Detail methods check that the manager exists and that a record id is given. The
 * agent and manager variants also ask WxSubMchManagerDomainService for access before reading the
 * record.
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
 * 微信服务商进件列表 查询处理
 */
@Component
public class WxSubMchManageQuery {

    /**
     * Supplies the count, page, detail and ISV list queries.
     */
    @Autowired
    private WxSubMchManageDalMapper wxSubMchManageDalMapper;

    /**
     * Loads the Manager named in a condition, both to check it exists and to find its agent.
     */
    @Autowired
    private ManagerRepository managerRepository;

    /**
     * Decides whether a manager may see a given sub-merchant record in the agent and manager
     * detail views.
     */
    @Autowired
    private WxSubMchManagerDomainService wxSubMchManagerDomainService;

    /**
     *  运营查询进件信息列表
     */
    public PagingResult<WxSubMchManageDTO> selectWxSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition){
        PagingResult<WxSubMchManageDTO> pagingResult = this.searchWxSubMchManageList(wxSubMchManageCondition);

        // Items are mapped only when the total is positive, which matches the search method
        // filling items only in that case.
        if(pagingResult.getTotal() > 0){
            List<WxSubMchManageDTO> dtos = pagingResult.getItems().stream().map(dto -> {
                // A null status is written back as 0 before the lookup, so the returned DTO
                // carries 0 and Status.getStatus always gets a non-null byte. Example: status null
                // becomes 0, and the text is then getStatus(0).highName.
                if (dto.getStatus() == null) {
                    dto.setStatus((byte) 0);
                }
                // The map step returns the same DTO objects it changed, so the collected list
                // holds the original items with their text set.
                dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).highName);
                return dto;
            }).collect(Collectors.toList());

            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     *  商户查询进件信息列表
     */
    public PagingResult<WxSubMchManageDTO> selectWxSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition){
        // The condition is changed in place: the manager's agent id becomes the filter and the
        // manager id is cleared, so the mapper filters by agent only and the caller sees the
        // changed condition.
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageCondition.getManagerId()));
        wxSubMchManageCondition.setAgentId(manager.getAgentId().getId());
        wxSubMchManageCondition.setManagerId(null);

        PagingResult<WxSubMchManageDTO> pagingResult = this.searchWxSubMchManageListAgent(wxSubMchManageCondition);

        if(pagingResult.getTotal() > 0) {
            List<WxSubMchManageDTO> dtos = pagingResult.getItems().stream().map(dto -> {
                if (dto.getStatus() == null) {
                    dto.setStatus((byte) 0);
                }
                // Agent and manager views use normalName, while the unfiltered view uses highName.
                dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).normalName);
                return dto;
            }).collect(Collectors.toList());

            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     *  员工查询进件信息列表
     */
    public PagingResult<WxSubMchManageDTO> selectWxSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition){
        // Unlike the agent variant, the manager id in the condition is passed to the mapper
        // unchanged.
        PagingResult<WxSubMchManageDTO> pagingResult = this.searchWxSubMchManageListManager(wxSubMchManageCondition);

        if(pagingResult.getTotal() > 0){
            List<WxSubMchManageDTO> dtos = pagingResult.getItems().stream().map(dto -> {
                if (dto.getStatus() == null) {
                    dto.setStatus((byte) 0);
                }
                dto.setStatusText(WxSubMchManage.Status.getStatus(dto.getStatus()).normalName);
                return dto;
            }).collect(Collectors.toList());

            pagingResult.setItems(dtos);
        }

        return pagingResult;
    }

    /**
     * 查询微信服务商进件信息
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageList(WxSubMchManageCondition wxSubMchManageCondition) {

        // Built with the no-arg constructor, so no page number or size is set here. When the count
        // is zero, neither total nor items are set and both keep PagingResult's defaults.
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();

        int totalCount = this.wxSubMchManageDalMapper.wXSubMchManageListCount(wxSubMchManageCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);

            List<WxSubMchManageDTO> merchantList = this.wxSubMchManageDalMapper.wXSubMchManageList(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    /**
     * 商户查询微信服务商进件信息
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageListAgent(WxSubMchManageCondition wxSubMchManageCondition) {
        // Same count-then-page flow, using the agent-scoped count and page queries.
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();

        int totalCount = this.wxSubMchManageDalMapper.wXSubMchManageListCountAgent(wxSubMchManageCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);

            List<WxSubMchManageDTO> merchantList = this.wxSubMchManageDalMapper.wXSubMchManageListAgent(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    /**
     * 员工查询微信服务商进件信息
     */
    public PagingResult<WxSubMchManageDTO> searchWxSubMchManageListManager(WxSubMchManageCondition wxSubMchManageCondition) {
        // Same count-then-page flow, using the manager-scoped count and page queries.
        PagingResult<WxSubMchManageDTO> pagingResult = new PagingResult<>();

        int totalCount = this.wxSubMchManageDalMapper.wXSubMchManageListCountManager(wxSubMchManageCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);

            List<WxSubMchManageDTO> merchantList = this.wxSubMchManageDalMapper.wXSubMchManageListManager(wxSubMchManageCondition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    /**
     * 微信服务商进件信息详情 运营
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfo(WxSubMchManageInfoCondition wxSubMchManageInfoCondition) {
        //验证员工信息是否存在
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        // The manager check runs before the id check, so a request missing both reports
        // WxSubNoManagerException.
        if(manager == null){
            throw new WxSubNoManagerException();
        }

        if(wxSubMchManageInfoCondition.getSubMchManageId() == null){
            throw new WxSubNoParameterException();
        }

        // This variant does no authority check, and it returns null when no record matches.
        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = this.wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);
        if (wxSubMchManageInfoDTO == null) {
            return null;
        }

        // A null status is stored as 0 before the text lookup, as in the list methods.
        if (wxSubMchManageInfoDTO.getStatus() == null) {
            wxSubMchManageInfoDTO.setStatus((byte) 0);
        }
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).highName);

        return wxSubMchManageInfoDTO;
    }

    /**
     * 微信服务商进件信息详情 商户
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfoAgent(WxSubMchManageInfoCondition wxSubMchManageInfoCondition) {
        //验证员工信息是否存在
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if(manager == null){
            throw new WxSubNoManagerException();
        }

        if(wxSubMchManageInfoCondition.getSubMchManageId() == null){
            throw new WxSubNoParameterException();
        }

        //判断员工是否具有权限
        Boolean flag = wxSubMchManagerDomainService.checkWxSubAuthorityForAgent(manager.getId().getId(), wxSubMchManageInfoCondition.getSubMchManageId());
        // The check uses the loaded manager's own id and the requested record id; a false result
        // stops the call before the record is read.
        if(!flag){
            throw new WxSubNoAuthorityException();
        }

        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = this.wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if (wxSubMchManageInfoDTO.getStatus() == null) {
            wxSubMchManageInfoDTO.setStatus((byte) 0);
        }
        // Status text uses normalName here, as in the agent list view.
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).normalName);

        return wxSubMchManageInfoDTO;
    }

    /**
     * 微信服务商进件信息详情 员工
     */
    public WxSubMchManageInfoDTO searchWXSubMchManageInfoManager(WxSubMchManageInfoCondition wxSubMchManageInfoCondition) {
        //验证员工信息是否存在
        Manager manager = managerRepository.fromId(new ManagerId(wxSubMchManageInfoCondition.getManagerId()));
        if(manager == null){
            throw new WxSubNoManagerException();
        }

        if(wxSubMchManageInfoCondition.getSubMchManageId() == null){
            throw new WxSubNoParameterException();
        }

        //判断员工是否具有权限
        Boolean flag = wxSubMchManagerDomainService.checkWxSubAuthorityForManager(manager.getId().getId(), wxSubMchManageInfoCondition.getSubMchManageId());
        // The manager-level access check, using the same ids as the agent variant and likewise run
        // before the record is read.
        if(!flag){
            throw new WxSubNoAuthorityException();
        }

        WxSubMchManageInfoDTO wxSubMchManageInfoDTO = this.wxSubMchManageDalMapper.searchWXSubMchManageInfo(wxSubMchManageInfoCondition);

        if (wxSubMchManageInfoDTO.getStatus() == null) {
            wxSubMchManageInfoDTO.setStatus((byte) 0);
        }
        wxSubMchManageInfoDTO.setStatusText(WxSubMchManage.Status.getStatus(wxSubMchManageInfoDTO.getStatus()).normalName);

        return wxSubMchManageInfoDTO;
    }

    /**
     * 所有ISV清单
     */
    public List<WxISVDTO> selectwxISVList() {
        // The mapper's list is returned as it is, with no status or text mapping.
        List<WxISVDTO> list = this.wxSubMchManageDalMapper.selectIsvList();
        return list;
    }
}
