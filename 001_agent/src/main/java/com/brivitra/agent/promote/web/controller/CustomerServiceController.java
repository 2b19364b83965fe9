/*
 * Serves the /customer-service endpoints that manage customer service staff: paged search, full
 * list, detail, create, edit, transfer, enable, disable and password reset. Reads go to
 * CustomerServiceQuery, and the project's BeanUtils helper maps the results onto response types.
 * Writes build command objects and pass them to CustomerServiceApplication. Create takes the
 * acting manager from the HTTP session and looks up that manager's agent id before it creates
 * anything. The cancel-info endpoint combines two lists tied to one id (staff and agents) through
 * the private mapping helpers at the end of the class.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.promote.ddd.application.CustomerServiceApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.application.command.EditCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.application.command.ShiftCustomerServiceCommand;
import com.brivitra.agent.promote.ddd.dal.condition.CustomerServiceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAllDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.agent.promote.ddd.query.CustomerServiceQuery;
import com.brivitra.agent.promote.ddd.query.ManagerQuery;
import com.brivitra.agent.promote.web.request.CustomerServiceCreateFormRequest;
import com.brivitra.agent.promote.web.request.CustomerServiceQueryRequest;
import com.brivitra.agent.promote.web.request.CustomerServiceUpdateFormRequest;
import com.brivitra.agent.promote.web.response.CustomerServiceAllResponse;
import com.brivitra.agent.promote.web.response.CustomerServiceInfoResponse;
import com.brivitra.agent.promote.web.response.CustomerServiceResponse;
import com.brivitra.agent.promote.web.response.CustomerServiceShiftResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/customer-service")
public class CustomerServiceController extends BaseController {

    /**
     * Read side: supplies the paged search, the full list, the details and the transfer candidate
     * lists.
     */
    @Autowired
    private CustomerServiceQuery customerServiceQuery;

    /**
     * Write side: handles every state-changing operation on a customer service record.
     */
    @Autowired
    private CustomerServiceApplication customerServiceApplication;

    /**
     * Used only by create, to turn the session's manager id into manager details that include the
     * agent id.
     */
    @Autowired
    private ManagerQuery managerQuery;

    /**
     * @describe 查询接口结果集
     * @param request
     * @return CustomerServiceResponse 分页列表
     **/
    @RequestMapping(value="/search", produces = "application/json")
    @Login
    @Permissions("0701")
    public Response searchList(@RequestBody CustomerServiceQueryRequest request) {
        // Turns the request's filter object and page settings into a single query condition.
        CustomerServiceCondition customerServiceCondition = getCustomerCondition(request);
        PagingResult<CustomerServiceDTO> pagingResult = customerServiceQuery.searchCustomerList(customerServiceCondition);
        // Each DTO is copied into a response. The callback then fills the display fields: the sex
        // text is the name of the matching Sex entry, and the enable text is the code of the
        // matching User.Enable entry.
        List<CustomerServiceResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(), CustomerServiceResponse.class, (info, resp) -> {
            resp.setSexText(Sex.getSex(info.getSex()).name);
            resp.setEnableText(User.Enable.getEnable(info.getEnable()).getCode());
        });
        // The page numbers come from the request and the totals from pagingResult; the rows are
        // returned under the key "customerServiceCommons".
        return ResponseUtils.successPage(request.getPage(), pagingResult, "customerServiceCommons", respList);
    }

    /**
     * @describe 查询全部的客服结果集
     * @return CustomerServiceAllResponse
     **/
    @RequestMapping(value="/all/search", produces = "application/json")
    @Login
    @Permissions("0708")
    public Response searchAll(){
        List<CustomerServiceAllDTO> allDTOs = customerServiceQuery.allSearch();
        // The empty callback means each response is a plain property copy of its DTO, with no
        // derived fields.
        List<CustomerServiceAllResponse> respList = BeanUtils.convertCollection(allDTOs, CustomerServiceAllResponse.class, (info, resp) -> {});
        return ResponseUtils.success(respList);
    }

    /**
     * @describe 查询客服的详细信息
     * @param  id:客服 ID
     * @return CustomerServiceInfoResponse
     **/
    @RequestMapping(value="/info",produces = "application/json")
    @Login
    @Permissions("0707")
    public Response info(Long id){

        CustomerServiceInfoResponse customerServiceInfoResponse = new CustomerServiceInfoResponse();
        // Details are looked up by the raw id parameter and copied into a newly built response.
        CustomerServiceDTO customerServiceDTO = customerServiceQuery.searchCustomerInfo(id);
        BeanUtils.convertBean(customerServiceDTO, customerServiceInfoResponse);
        return ResponseUtils.success(customerServiceInfoResponse);
    }


    /**
     * @describe 创建客服
     * @param  session
     * @param  customerServiceCreateFormRequest
     **/
    @RequestMapping(value="/create",produces = "application/json")
    @Login
    @Permissions("0702")
    public Response createCustomer(HttpSession session, @Validated @RequestBody CustomerServiceCreateFormRequest customerServiceCreateFormRequest){
        // The manager id comes from the HTTP session through the BaseController helper, not from
        // the request body.
        Long managerId = getManagerId(session);
        ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(managerId);
        // An unknown manager stops creation with ManagerNoExitException before any command is
        // built.
        if (managerInfoDTO==null){
            throw new ManagerNoExitException();
        }
        CreateCustomerServiceCommand createCustomerServiceCommand = new CreateCustomerServiceCommand();
        // Only the nested customerServiceCommon object is copied into the command, not the form
        // wrapper.
        BeanUtils.convertBean(customerServiceCreateFormRequest.getCustomerServiceCommon(), createCustomerServiceCommand);
        // The agent id and manager id are passed next to the command instead of inside it, so the
        // new record is tied to the caller's agent.
        customerServiceApplication.createCustomer(createCustomerServiceCommand, managerInfoDTO.getAgentId(), managerId);
        return ResponseUtils.success();
    }

    /**
     * @describe 编辑客服
     * @param  customerServiceUpdateFormRequest
     **/
    @RequestMapping(value="/edit",produces = "application/json")
    @Login
    @Permissions("0703")
    public Response editCustomer(@RequestBody CustomerServiceUpdateFormRequest customerServiceUpdateFormRequest){
        EditCustomerServiceCommand editCustomerServiceCommand = new EditCustomerServiceCommand();
        // As with create, the fields come from the nested customerServiceCommon object of the
        // form.
        BeanUtils.convertBean(customerServiceUpdateFormRequest.getCustomerServiceCommon(), editCustomerServiceCommand, null);
        customerServiceApplication.editCustomer(editCustomerServiceCommand);
        return ResponseUtils.success();
    }

    /**
     * @describe 注销页面数据获取
     * @param  id:客服 ID
     * @return CustomerServiceShiftResponse
     **/
    @RequestMapping(value="/cancel/info",produces = "application/json")
    @Login
    @Permissions("0705")
    public Response cancelInfo(Long id){

        // Lists the customer service staff that relate to the given id.
        List<CustomerServiceShiftListDTO> customerServiceShiftList = customerServiceQuery.searchCustomerShiftList(id);
        //获取该客服下所创建的代理商
        List<CustomerServiceShiftListDTO> agentServiceShiftList = customerServiceQuery.searchAgentShiftList(id);
        CustomerServiceShiftResponse customerServiceShiftResponse = new CustomerServiceShiftResponse();
        // Both DTO lists are reduced to id and name pairs before they go into the response.
        List<CustomerServiceShiftResponse.CustomerShift> customerShifts = this.customerShifts(customerServiceShiftList);
        List<CustomerServiceShiftResponse.AgentShift> agentShifts = this.agentShifts(agentServiceShiftList);
        customerServiceShiftResponse.setAgents(agentShifts);
        customerServiceShiftResponse.setCustomerServiceCommons(customerShifts);
        return ResponseUtils.success(customerServiceShiftResponse);
    }

    /**
     * 转移操作管理员
     *
     * @param id
     * @param str 转移目标
     */
    @RequestMapping(value="/move",produces = "application/json")
    @Login
    @Permissions("0709")
    public Response transfer(Long id, String str){

        // The command carries the target id and the raw transfer string; the string is passed on
        // unparsed, so any parsing is left to the application layer.
        ShiftCustomerServiceCommand shiftCustomerServiceCommand = new ShiftCustomerServiceCommand();
        shiftCustomerServiceCommand.setId(id);
        shiftCustomerServiceCommand.setShiftManagers(str);
        customerServiceApplication.updateShift(shiftCustomerServiceCommand);
        return ResponseUtils.success(null);
    }


    /**
     * 启动操作员
     *
     * @param id
     */
    @RequestMapping(value="/enable",produces = "application/json")
    @Login
    @Permissions("0711")
    public Response enableCustomer(Long id){

        // Enabling is delegated by id; the handler itself checks nothing.
        customerServiceApplication.enableCustomer(id);
        return ResponseUtils.success();
    }


    /**
     * 禁用操作员
     *
     * @param id
     */
    @RequestMapping(value="/cancel",produces = "application/json")
    @Login
    @Permissions("0706")
    public Response disableCustomer(Long id){

        // Although the route is /cancel, this calls disableCustomer.
        customerServiceApplication.disableCustomer(id);
        return ResponseUtils.success();
    }

    /**
     * 重置操作员密码
     *
     * @param id,password
     */
    @RequestMapping(value="/reset-pass",produces = "application/json")
    @Login
    @Permissions("0710")
    public Response resetPas(Long id, String password){

        // The id and the new password go to the application layer exactly as they arrive in the
        // request parameters.
        customerServiceApplication.resetPas(id,password);
        return ResponseUtils.success();
    }

    /**
     * Copies the filter fields first and then the page settings from the request onto the same
     * condition object.
     */
    private CustomerServiceCondition getCustomerCondition(CustomerServiceQueryRequest request) {
        CustomerServiceCondition condition = new CustomerServiceCondition();
        BeanUtils.convertBean(request.getCustomerServiceCommon(), condition, null);
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }

    /**
     * Maps agent rows to AgentShift entries: the DTO's name becomes companyName. The output keeps
     * the input order.
     */
    private List<CustomerServiceShiftResponse.AgentShift> agentShifts(List<CustomerServiceShiftListDTO> agentServiceShiftList) {
        List<CustomerServiceShiftResponse.AgentShift> agentShifts = new ArrayList<>();
        for (CustomerServiceShiftListDTO agentServiceShiftListDTO : agentServiceShiftList) {
            CustomerServiceShiftResponse.AgentShift agentShift = new CustomerServiceShiftResponse.AgentShift();
            agentShift.setId(agentServiceShiftListDTO.getId());
            agentShift.setCompanyName(agentServiceShiftListDTO.getName());
            agentShifts.add(agentShift);
        }
        return agentShifts;
    }

    /**
     * Maps staff rows to CustomerShift entries, copying id and name and keeping the input order.
     */
    private List<CustomerServiceShiftResponse.CustomerShift> customerShifts(List<CustomerServiceShiftListDTO> customerServiceShiftList) {
        List<CustomerServiceShiftResponse.CustomerShift> customerShifts = new ArrayList<>();
        for (CustomerServiceShiftListDTO customerShiftListDTO : customerServiceShiftList) {
            CustomerServiceShiftResponse.CustomerShift customerShift = new CustomerServiceShiftResponse.CustomerShift();
            customerShift.setId(customerShiftListDTO.getId());
            customerShift.setName(customerShiftListDTO.getName());
            customerShifts.add(customerShift);
        }
        return customerShifts;
    }
}
