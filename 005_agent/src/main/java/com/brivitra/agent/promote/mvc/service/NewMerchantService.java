/*
 * Manages merchant records for the logged-in operator or channel user. It creates a merchant
 * together with a default store, a login account, a notification and an SMS, and it also edits,
 * deletes, lists and shows merchants. Region and category codes are resolved to names through
 * StringRedisTemplate first, falling back to the region and category tables and writing any table
 * hit back to Redis. Listing is scoped by the caller's role code through setQueryCondition.
 * Deletion is gated by checkMerchantCanDele, and both delete and list record its result in the
 * merchant's canDelete column.
 */
package com.brivitra.agent.promote.mvc.service;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.business.mvc.service.NotificationService;
import com.brivitra.agent.common.constant.DictionaryConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.common.utils.RandomUtils;
import com.brivitra.agent.common.utils.RegionChildUtils;
import com.brivitra.agent.common.utils.SqlUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmAgentDalMapper;
import com.brivitra.agent.promote.mvc.dal.BcrmMerchantDalMapper;
import com.brivitra.agent.promote.mvc.dal.MerchantRegionDalMapper;
import com.brivitra.agent.promote.mvc.dal.condition.QuerySubAgentCondition;
import com.brivitra.agent.promote.mvc.dal.dto.MerchantInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.MerchantResponse;
import com.brivitra.agent.promote.mvc.dal.dto.RegionAllResponse;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchant;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantRegion;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantRegionExample;
import com.brivitra.agent.promote.mvc.service.command.MerchantCommand;
import com.brivitra.agent.promote.mvc.service.command.StoreCreateVo;
import com.brivitra.agent.promote.mvc.service.command.TransitionCommand;
import com.brivitra.agent.promote.mvc.service.condition.NewMerchantQueryCondition;
import com.brivitra.agent.promote.mvc.service.dto.MerchantCreateDTO;
import com.brivitra.agent.promote.mvc.service.dto.MerchantListDTO;
import com.brivitra.agent.promote.mvc.service.dto.SubAgentListInfoDTO;
import com.brivitra.agent.promote.mvc.service.dto.TransitionDTO;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.mapper.AutoSignCjPayMerchantMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchantExample;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InCategoryMapper;
import com.brivitra.partner.platform.dao.InSignBestMerchantMapper;
import com.brivitra.partner.platform.dao.InSignLklPolyMerchantMapper;
import com.brivitra.partner.platform.dao.InSignMyBankMerchantMapper;
import com.brivitra.partner.platform.dao.InUserMapper;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InAliPayMerchantExample;
import com.brivitra.partner.platform.model.InCategory;
import com.brivitra.partner.platform.model.InCategoryExample;
import com.brivitra.partner.platform.model.InUser;
import com.brivitra.partner.platform.model.InUserExample;
import com.brivitra.partner.platform.model.InWXPayMerchant;
import com.brivitra.partner.platform.model.InWXPayMerchantExample;
import com.brivinia.partner.platform.model.AgentMerchantUser;
import com.brivinia.partner.platform.model.AgentRole;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton service whose only fields are injected collaborators, so per-request data such
 * as the caller comes from ThreadContext inside each method.
 */
@Service
public class NewMerchantService {

    private static final Logger log = LoggerFactory.getLogger(NewMerchantService.class);
    @Autowired private AgentService agentService;
    @Autowired private MerchantUserService merchantUserService;
    @Autowired private BcrmMerchantDalMapper bcrmMerchantDalMapper;
    @Autowired private NotificationService notificationService;
    @Autowired private RedisSMSInterface redisSMSInterface;
    @Autowired private Environment environment;
    @Autowired private InUserMapper inUserMapper;
    @Autowired private StoreService storeService;
    @Autowired private InWXPayMerchantMapper inWXPayMerchantMapper;
    @Autowired private InAliPayMerchantMapper inAliPayMerchantMapper;
    @Autowired private InSignLklPolyMerchantMapper inSignLklPolyMerchantMapper;
    @Autowired private InSignBestMerchantMapper inSignBestMerchantMapper;
    @Autowired private InSignMyBankMerchantMapper inSignMyBankMerchantMapper;
    @Autowired private AutoSignCjPayMerchantMapper signCjPayMerchantMapper;
    /**
     * Shared Redis string store used as a name cache under the keys PROVINCE_, CITY_ and DIS_ plus
     * a code, the raw category string and NEW_BCRM_ALL_REGION.
     */
    @Autowired private StringRedisTemplate stringRedisTemplate;
    @Autowired private MerchantRegionDalMapper merchantRegionDalMapper;
    @Autowired private InCategoryMapper inCategoryMapper;
    @Autowired private BcrmAgentDalMapper bcrmAgentDalMapper;
    /**
     * 创建商户
     * @param command
     * @return
     */
    @Transactional
    public MerchantCreateDTO newCreate(MerchantCommand command) {
        MerchantCreateDTO merchantCreateDTO = new MerchantCreateDTO();
        InAgent currentAgent = new InAgent();
        UserInfoDTO user = new UserInfoDTO();
        //如果查询为运营商，则通过运营或的managerId查到运营商信息
        if(null != command.getAgentId() ){
            // 通过agentId查询managerId
            List<InAgentManager> inAgentManagers = bcrmMerchantDalMapper.fromManagerByAgent(command.getAgentId());
            // A command carrying agentId creates the merchant on behalf of that agent, and a
            // missing manager row aborts with code 100 before anything is written.
            if(inAgentManagers == null || inAgentManagers.size() == 0){
                throw new BaseException("100","运渠有误");
            }
            // When several manager rows come back, only the first one is used.
            InAgentManager inAgentManager = inAgentManagers.get(0);
            //通过managerId查询
            InUserExample inUserExample = new InUserExample();
            inUserExample.createCriteria().andManagerIdEqualTo(inAgentManager.getId());
            List<InUser> inUsers = inUserMapper.selectByExample(inUserExample);
            if(inUsers != null && inUsers.size() == 0){
                throw new BaseException("100","运渠有误");
            }
            // The first user of that manager supplies the fields, then agentId and name are
            // overwritten from the manager row, so the notification text below shows the manager's
            // name.
            InUser inUser = inUsers.get(0);
            //给user赋值
            BeanFieldUtils.copyProperties(inUser,user);
            user.setAgentId(inAgentManager.getAgentId());
            user.setName(inAgentManager.getName());
        }else{
            //获取当前登录用户信息
            user = ThreadContext.getCurrentUser();
        }
        //查询agentId
        currentAgent = agentService.selectById(user.getAgentId());
        // Both branches meet here, and an unknown agent aborts before any insert.
        if(null==currentAgent){
            throw new BaseException("100","运营商或渠道商不存在");
        }
        AutoMerchant merchant = new AutoMerchant();
        // Command fields are copied first so that the timestamps, ownership, status and flag id
        // set after it replace any values the command carried.
        BeanFieldUtils.copyProperties(command, merchant);
        Date now = new Date();
        merchant.setCreateTime(now);
        merchant.setUpdateTime(now);
        merchant.setManagerId(user.getManagerId());
        merchant.setAgentId(currentAgent.getId());
        // The parent agent id is stored so that setQueryCondition can match m.p_agent_id for roles
        // 0002, 0003 and 0004.
        merchant.setpAgentId(currentAgent.getpId());
        merchant.setStatus(DictionaryConstant.ENABLE);
        merchant.setFlagId(genericNotExistsFlagId());
        // The store, the login user and the result all read merchant.getId() after this insert, so
        // it must run first; the method is @Transactional, so an unchecked exception from a later
        // step rolls the insert back under Spring's default rules.
        bcrmMerchantDalMapper.insertSelective(merchant);
        new MerchantCreateDTO();

        //创建商户成功后，默认为商户创建一个门店
        StoreCreateVo vo = new StoreCreateVo();
        vo.setMerchantId(merchant.getId());
        vo.setStoreName(merchant.getName());
        vo.setProvince(merchant.getProvince());
        vo.setCity(merchant.getCity());
        vo.setAddress(merchant.getAddress());
        // The default store takes the merchant's name, province, city and address.
        storeService.storeCreate(vo);

        String username = RandomDigital.createUsername();
        // The plain password exists only here, so it is both sent by SMS, in one login mode, and
        // returned in the result.
        String password = RandomDigital.createPassword();
        AgentMerchantUser merchantUser = merchantUserService.create(username,
            password,
            merchant.getStatus().byteValue(),
            merchant.getId());
        // The new user gets role id 1 straight after creation.
        merchantUserService.giveRole(merchantUser.getId(), 1l);

        String text = user.getName()+",创建了商户["+merchant.getName()+"].";
        // The notice goes to the owning agent's manager, not to the creator.
        notificationService.sendNotificationByManagerId(currentAgent.getManagerId(), text);
        // The loginType property defaults to an empty string; only when it maps to
        // USERNAME_PASSWORD does the SMS use template 1 with username and password, otherwise it
        // uses template 4 with contact and phone and no password.
        if(LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))){
            CodeMsg codeMsg = new CodeMsg(merchant.getName(),merchantUser.getUsername(),password);
            redisSMSInterface.pushRongLianSMS(merchant.getMobilePhone(), 1, codeMsg, new String[]{merchant.getName(),merchantUser.getUsername(),password});
        }else {
            CodeMsg codeMsg = new CodeMsg(merchant.getContact(), merchant.getMobilePhone(), null);
            redisSMSInterface.pushRongLianSMS(merchant.getMobilePhone(), 4, codeMsg, new String[]{merchant.getContact(), merchant.getMobilePhone()});
        }
        merchantCreateDTO.setUsername(username);
        merchantCreateDTO.setPassword(password);
        merchantCreateDTO.setMerchantId(merchant.getId());
        merchantCreateDTO.setAgentId(merchant.getAgentId());
        // merchantNo in the response is the generated flag id, not the database id.
        merchantCreateDTO.setMerchantNo(merchant.getFlagId());
        return merchantCreateDTO;
    }


    @Transactional
    public String newUpdate(MerchantCommand command) {

        AutoMerchant oldMerchant = bcrmMerchantDalMapper.selectByPrimaryKey(command.getId());

        // Failures here come back as message strings rather than exceptions, so callers must
        // compare the result with "success".
        if (null == oldMerchant) {
            return "商户不存在";
        }

        // Only merchants whose status equals DictionaryConstant.ENABLE can be edited.
        if (!DictionaryConstant.ENABLE.equals(oldMerchant.getStatus())) {
            return "当前状态不可以修改";
        }

        AutoMerchant merchant = new AutoMerchant();
        // The fresh object holds only the command's fields and the update time, and the selective
        // update writes only non-null fields, so fields absent from the command keep their stored
        // values.
        BeanFieldUtils.copyProperties(command, merchant);
        merchant.setUpdateTime(new Date());
        bcrmMerchantDalMapper.updateByPrimaryKeySelective(merchant);
        return "success";
    }


    /**
     * Deletes the row outright. The canDelete column caches the check: blank means never checked,
     * "1" means blocked and "0" means it passed earlier. Success returns null, and a refusal
     * throws code 0000.
     */
    public String delete(Long merchantId) {
        //不保留记录直接删除，有记录且未进件的
        //删除前需要判断是否进件，当进件记录的状态不是未进件时则不能删除商户，其他情况都可以删除商户
        AutoMerchant oldMerchant = bcrmMerchantDalMapper.selectByPrimaryKey(merchantId);

        if(null == oldMerchant){
            throw new BaseException("0000", "商户不存在");
        }

        if(StringUtils.isBlank(oldMerchant.getCanDelete())){
            Boolean aBoolean = checkMerchantCanDele(merchantId);
            if(!aBoolean){
                // "1" is stored before throwing, so later delete calls refuse without querying
                // again and list reuses the flag. The method is not @Transactional, so this write
                // is made before the throw.
                oldMerchant.setCanDelete("1");
                bcrmMerchantDalMapper.updateByPrimaryKey(oldMerchant);
                throw new BaseException("0000", "进件商户暂不支持删除");
            }else {
                bcrmMerchantDalMapper.deleteByPrimaryKey(merchantId);
            }

        }else {
            // "0" is checked again because sign records may have appeared since; any other value,
            // including "1", is refused without a query.
            if("0".equals(oldMerchant.getCanDelete()) && checkMerchantCanDele(merchantId)){
                bcrmMerchantDalMapper.deleteByPrimaryKey(merchantId);
            }else {
                throw new BaseException("0000", "进件商户暂不支持删除");
            }
        }

        return null;
    }



    /**
     * 商户列表查询
     * @param condition
     * @return
     */
    public PageResponse list(NewMerchantQueryCondition condition) {
        AutoMerchantExample example = new AutoMerchantExample();
        AutoMerchantExample.Criteria criteria = example.createCriteria();

        UserInfoDTO user = ThreadContext.getCurrentUser();
        // The role code of the caller decides the scope, so an anonymous call fails here with code
        // 0000.
        if(user == null) throw new BaseException("0000", "用户登录信息不存在");

        setQueryCondition(criteria, user, condition.getSubAgentId());

        // The name filter matches either name or contact. example.or() adds a second criteria
        // group joined by OR, so the role scope must be repeated in it: (scope AND name LIKE x) OR
        // (scope AND contact LIKE x). Without the repeat, contact matches would bypass the scope.
        if(StringUtils.isNotBlank(condition.getName())){
            String likeSql = SqlUtils.like(condition.getName());
            criteria.addCriterion("m.name like", likeSql, "name");
            AutoMerchantExample.Criteria contactCriteria = example.or();
            setQueryCondition(contactCriteria, user, condition.getSubAgentId());
            contactCriteria.addCriterion("m.contact like", likeSql, "contact");
        }

        example.setOrderByClause("m.create_time desc");
        // The count covers every matching row. PageHelper.startPage affects only the next query,
        // so the count stays unpaged while the list holds one page.
        int total =  bcrmMerchantDalMapper.merchantCountByExample(example);
        // With a total of zero, no page query runs and an empty list is returned with total 0.
        List<MerchantResponse> list = Collections.emptyList();
        List<MerchantListDTO> merchantListDTOS = new ArrayList<>();
        if(total > 0){
            PageHelper.startPage(condition.getPageNO(), condition.getPageSize());
           list = bcrmMerchantDalMapper.merchantListByExample(example);
           if(list != null || list.size() != 0) {
               list.stream().forEach(merchantResponse -> {
                       MerchantListDTO merchantListDTO = new MerchantListDTO();
                       BeanUtils.convertBean(merchantResponse, merchantListDTO);
                       //组装城市地址
                       String cityDisName = switchProvinceAndCityAndDis(null, merchantResponse.getCity(), merchantResponse.getDis());
                       // Only city and district are resolved, and the commas are dropped:
                       // "CityName,DisName" becomes "CityNameDisName".
                       merchantListDTO.setCityAndDis(StringUtils.isNotBlank(cityDisName) ? cityDisName.replace(",", "") : null);
                       if (StringUtils.isNotBlank(merchantResponse.getCategory())) {
                           // Category names are cached under the raw category string, which is the
                           // same key that switchCategory writes.
                           String categoryName = stringRedisTemplate.opsForValue().get(merchantResponse.getCategory());
                           if (categoryName == null) {
                               categoryName = switchCategory(merchantResponse.getCategory());
                           }
                           // The last comma-separated segment is kept, so a full name "A,B" shows
                           // as "B", and an empty cached name gives "".
                           String[] split = categoryName.split(",");
                           if (split != null && split.length != 0) {
                               merchantListDTO.setCategoryName(split[split.length - 1]);
                                   }
                           }
                           // 已标记为不可删除的直接沿用，未标记或标记为可删除的重新检查进件状态
                           if (!StringUtils.isBlank(merchantResponse.getCanDelete()) && (merchantResponse.getCanDelete() == null || !merchantResponse.getCanDelete().equals("0"))) {
                               // In this branch the stored flag is non-blank and not "0", so
                               // canDel is always false.
                               merchantListDTO.setCanDel(merchantResponse.getCanDelete().equals("0"));
                           } else {
                               // Rows with no flag or with "0" are checked again and the result is
                               // written back, so listing can change canDelete in the database.
                               Boolean canDeleteBoolean = checkMerchantCanDele(merchantResponse.getId());
                               merchantResponse.setCanDelete(canDeleteBoolean ? "0" : "1");
                               AutoMerchant merchant = new AutoMerchant();
                               // The response is converted into an AutoMerchant so that the
                               // selective update is keyed by its id.
                               BeanUtils.convertBean(merchantResponse, merchant);
                               bcrmMerchantDalMapper.updateByPrimaryKeySelective(merchant);
                               merchantListDTO.setCanDel(canDeleteBoolean);

                           }

                           merchantListDTOS.add(merchantListDTO);
                       });
                   }

               }
        // total counts all matching rows, while the list holds only the requested page.
        return new PageResponse(total, merchantListDTOS);
    }

    /**
     * 商户详情
     * @param merchantId
     * @return
     */
    public MerchantInfoResponse info(Long merchantId) {

        // The lookup is by id alone, with no role scoping as list has.
        MerchantInfoResponse amerchant = bcrmMerchantDalMapper.merchantInfo(merchantId);
        log.info("初始商户详情={}",JSON.toJSONString(amerchant));
        if(amerchant == null) throw new BaseException("0000", "商户id异常，商户不存在");

        // Unlike list, all three levels are resolved and the commas are kept.
        String provinceCityDis = switchProvinceAndCityAndDis(amerchant.getProvince(), amerchant.getCity(), amerchant.getDis());
        amerchant.setProvinceCityDis(provinceCityDis);
        // A blank category yields "", which is not null, so no table lookup follows. A non-blank
        // code missing from Redis falls to switchCategory, and the full name is kept here rather
        // than its last segment.
        String categoryName = StringUtils.isBlank(amerchant.getCategory()) ? "" : stringRedisTemplate.opsForValue().get(amerchant.getCategory());
        if(categoryName == null){
            categoryName = switchCategory(amerchant.getCategory());
        }
        amerchant.setCategoryName(categoryName);
        log.info("转换商户详情={}",JSON.toJSONString(amerchant));
        return amerchant;
    }


    /**
     * 获取哪些声称下方的渠道商
     * @param subAgentName
     * @return
     */
    public List<SubAgentListInfoDTO> subAgentList(String subAgentName) {
        // Lists sub-agents for the caller. Role 0003 filters by its agentId and 0004 by its
        // managerId. Every other code, including 0001, 0002, 0005 and 0006 that list accepts, gets
        // BcrmClientApiException.
        UserInfoDTO user = ThreadContext.getCurrentUser();
        /**
         * user 分为
         * 0001: 超级管理员
         * 0002: 系统管理员
         * 0003: 代理角色
         * 0004: 运营角色
         *  0005 0006 pc端渠道商
         */
        AgentRole role = user.getRole();
        String roleCode = null;
        if(role.getCode() != null) {
            roleCode = role.getCode();
        }
        QuerySubAgentCondition condition = new QuerySubAgentCondition();
        // A blank name adds no name filter.
        if (StringUtils.isNotBlank(subAgentName)){
            condition.setSubAgentName(subAgentName);
        }
        switch(roleCode){
            case "0003":{
                //运营商登录 查询看到的是自己以及渠道商
                condition.setAgentId(user.getAgentId());
                break;
            }
            case "0004":{
                //渠道商登录 看到的是自己以及渠道商的渠道
                condition.setManagerId(user.getManagerId());
                break;
            }
            default:{
                throw new BcrmClientApiException("没有权限");
            }
        }
        List<SubAgentListInfoDTO> subAgentDTOS = bcrmAgentDalMapper.subAgentList(condition);
        return subAgentDTOS;
    }

    /**
     * 省市区级联查询
     * @return
     */
    public List<RegionAllResponse> queryRegionAll() {

        // The whole tree is cached as one JSON string under NEW_BCRM_ALL_REGION, and no expiry is
        // set here, so region table edits show only once the key is removed.
        String getRegion = stringRedisTemplate.opsForValue().get("NEW_BCRM_ALL_REGION");
        log.info("redis缓存中省市区信息为：{}","通过redis日志查看，否则输出太多无用日志");
        List<RegionAllResponse> list = Collections.EMPTY_LIST;
        // The tree is rebuilt when the value is missing, empty, or has its last "]" at index 1
        // after trimming, as "[]" does, so an empty cached array counts as a miss.
        if(getRegion == null || getRegion.length() < 1 || getRegion != null && getRegion.trim().lastIndexOf("]") == 1){
            list = regionAll();
            log.info("缓存中无省市区信息，查询省市区信息有{}条",list.size());
            String jsonRegion = JSON.toJSONString(list);
            stringRedisTemplate.opsForValue().set("NEW_BCRM_ALL_REGION", jsonRegion);
        }else{
            // On a hit, the cached JSON is parsed back into RegionAllResponse objects.
            list = JSON.parseArray(getRegion, RegionAllResponse.class);

        }

        return list;
    }


    public List<RegionAllResponse> regionAll(){
        // Reads the flat region rows and passes them to RegionChildUtils.convert with "pid" and 3;
        // queryRegionAll caches exactly this result on a miss.
        List<RegionAllResponse> list = merchantRegionDalMapper.queryRegionAll();
        return RegionChildUtils.convert(list,"pid",3);

    }
    /**
     * 转换省市区三级
     * @param command
     * @return
     */
    public TransitionDTO transitionRegion(TransitionCommand command) {
        // Each non-null input is looked up at its level, 1 for province, 2 for city and 3 for
        // district. Inputs with no match, or null inputs, leave that field unset.
        TransitionDTO transitionDTO = new TransitionDTO();
        if(command.getProvince() != null){
            String province = transition(command.getProvince(), 1);
            if (province != null) {
                transitionDTO.setProvince(province);
            }
        }
        if(command.getCity() != null){
            String city = transition(command.getCity(), 2);
            if (city != null) {
                transitionDTO.setCity(city);
            }
        }
        if(command.getDis() != null){
            String dis = transition(command.getDis(), 3);
            if (dis != null) {
                transitionDTO.setDis(dis);
            }
        }

        return transitionDTO;
    }

    /**
     * Returns fmFieldItemValue of the first region row matching value and level, or null when none
     * matches; provinceAndCity runs the same query but returns the name.
     */
    String transition(String value,Integer level){
        //查询省
        AutoMerchantRegionExample example= new AutoMerchantRegionExample();
        example.createCriteria().andValueEqualTo(value).andLevelEqualTo(level);
        List<AutoMerchantRegion> autoMerchantRegions = merchantRegionDalMapper.selectByExample(example);
        if (autoMerchantRegions != null && autoMerchantRegions.size() != 0){
            return autoMerchantRegions.get(0).getFmFieldItemValue();
        }
        return null;
    }

    /**
     * Adds the role-based ownership filter to one criteria group; most branches build SQL text by
     * concatenating the numeric ids. list calls it once per OR group.
     */
    private void setQueryCondition(AutoMerchantExample.Criteria criteria, UserInfoDTO user, Long subAgentId) {

        long currentUserManagerId = user.getManagerId();
        long currentUserAgentId = user.getAgentId();
        String roleCode =  user.getRole().getCode();


        switch(roleCode){
            // Role 0001 adds no filter, so every merchant matches.
            case "0001":{
                //超级管理员 查询所有运营商以及旗下渠道商
                break;
            }
            case "0002":{
                // With managerId 7 this yields "(m.agent_id in (select id from agent where
                // manager_id=7) or m.p_agent_id in (select id from agent where manager_id=7))",
                // matching merchants of those agents or of their child agents.
                StringBuilder sql = new StringBuilder(128);
                sql.append("(m.agent_id in (select id from agent where manager_id=").append(currentUserManagerId).append(")")
                        .append(" or ")
                        .append("m.p_agent_id in (select id from agent where manager_id=").append(currentUserManagerId).append("))");
                criteria.addCriterion(sql.toString());
                break;
            }
            case "0003":
                //运营商登录 查询看到的是自己以及渠道商
                if (Objects.equals(subAgentId, null)){
                    criteria.addCriterion("m.agent_id=" + currentUserAgentId);
                }else {
                    criteria.addCriterion("m.agent_id=" + subAgentId + " and (m.agent_id=" + currentUserAgentId + " or m.p_agent_id=" + currentUserAgentId + ")");
                }
                break;
            case "0004":
                //渠道商登录 看到的是自己以及渠道商的渠道
                if (Objects.equals(subAgentId,null)){
                    criteria.addCriterion("m.manager_id="+currentUserManagerId);
                }else {
                    criteria.addCriterion("m.agent_id="+ subAgentId + " and (m.manager_id=" + currentUserManagerId
                            + " or m.agent_id in (select id from agent where manager_id=" + currentUserManagerId + ")"
                            + " or m.p_agent_id in (select id from agent where manager_id=" + currentUserManagerId + "))");
                }
                break;
            case "0005":{
                //运营商直接通过查运营商id
                criteria.andAgentIdEqualTo(currentUserAgentId);
                break;
            }
            case "0006":{
                //渠道商登录 看到的是自己以及渠道商的渠道
                criteria.andManagerIdEqualTo(currentUserManagerId);
                break;
            }
            default:{
                // Any other role code is refused.
                throw new BcrmClientApiException("没有权限");
            }
        }
    }


    /**
     * Joins the resolved names with commas. Each level tries Redis first and then the region
     * table, caching table hits, and levels found in neither are skipped. With a null province, a
     * city found and a district found, the result is "CityName,DisName".
     */
    String switchProvinceAndCityAndDis(Integer province,Integer city,String dis){

        StringBuffer provinceAndcityAndDis = new StringBuffer("");
        String provinceName = null;
        if(province != null){
            //分别查询省市区
            provinceName = stringRedisTemplate.opsForValue().get("PROVINCE_" +province);
            if(provinceName != null){
                provinceAndcityAndDis.append(provinceName);
                provinceAndcityAndDis.append(",");
            }else {
                // Codes are compared as strings against the region value at level 1, 2 or 3.
                provinceName = provinceAndCity(province.toString(), 1);
                if (provinceName != null) {
                    provinceAndcityAndDis.append(provinceName);
                    provinceAndcityAndDis.append(",");
                    // Only names that were found get cached, so an unknown code queries the table
                    // on every call.
                    stringRedisTemplate.opsForValue().set("PROVINCE_" + province, provinceName);
                }
            }
        }
        if(city != null){
            String cityName = stringRedisTemplate.opsForValue().get("CITY_" +city);
            if (cityName != null){
                provinceAndcityAndDis.append(cityName);
                provinceAndcityAndDis.append(",");
            }else {
                cityName = provinceAndCity(city.toString(), 2);
                if (cityName != null) {
                    provinceAndcityAndDis.append(cityName);
                    provinceAndcityAndDis.append(",");
                    stringRedisTemplate.opsForValue().set("CITY_" + city, cityName);
                }
            }
        }
        if(dis != null){
            String disName = stringRedisTemplate.opsForValue().get("DIS_" +dis);
            if (disName != null){
                provinceAndcityAndDis.append(disName);
                provinceAndcityAndDis.append(",");
            }else {
                disName = provinceAndCity(dis, 3);
                if (disName != null) {
                    provinceAndcityAndDis.append(disName);
                    provinceAndcityAndDis.append(",");
                    stringRedisTemplate.opsForValue().set("DIS_" + dis, disName);
                }
            }
        }
        //去掉末尾的逗号
        if(StringUtils.isNotBlank(provinceAndcityAndDis)){
            // The trailing comma is cut; when no level resolved, the buffer is empty and null is
            // returned.
            return provinceAndcityAndDis.substring(0,provinceAndcityAndDis.length() - 1).toString();
        }
        return null;
    }

    /**
     * Returns the name of the first region row matching value and level, or null when none
     * matches.
     */
    String provinceAndCity(String value,Integer level){
        String name = null;
        //查询省
        AutoMerchantRegionExample example= new AutoMerchantRegionExample();
        example.createCriteria().andValueEqualTo(value).andLevelEqualTo(level);
        List<AutoMerchantRegion> autoMerchantRegions = merchantRegionDalMapper.selectByExample(example);
        if (autoMerchantRegions != null && autoMerchantRegions.size() != 0){
            name = autoMerchantRegions.get(0).getName();
        }
        return name;
    }

    /**
     * Looks up a category of type 0 whose fullValue equals the code and returns its fullName. The
     * result is cached even when it is "", so an unknown code is not queried again; info then
     * receives "" from Redis.
     */
    String switchCategory(String categoryStr){
        String categoryName = "";
        InCategoryExample inCategoryExample = new InCategoryExample();
        inCategoryExample.createCriteria().andTypeEqualTo(0).andFullValueEqualTo(categoryStr);
        List<InCategory> categoryList = inCategoryMapper.selectByExample(inCategoryExample);
        //对二级类别做缓存
        if (categoryList != null && categoryList.size() != 0){
            categoryName = categoryList.get(0).getFullName();
        }
        stringRedisTemplate.opsForValue().set(categoryStr, categoryName.toString());
        return categoryName.toString();
    }

    /**
     * Returns true only when all three sign sources allow deletion, and only the first record of
     * each is consulted. All three queries run every time. For example, no CJ record, WX status 1
     * and Ali status 3 gives true, true and false, so the result is false.
     */
    Boolean checkMerchantCanDele(Long merchantId){
        //查看商户锁在当前运渠下创建的进件记录
        // 1.查看该条进件记录状态，2.商户的删除
        // 所有的支付渠道均未开启才可以删除，商户因为支付渠道产生关联导致商户无法删除
        //1.查看创建进件结果表是否有记录，并且不是未签约状态就不能删除
        boolean cjStatus = false;
        AutoSignCjPayMerchantExample example = new AutoSignCjPayMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<AutoSignCjPayMerchant> autoSignCjPayMerchants = signCjPayMerchantMapper.selectByExample(example);
        // With no CJ record the check passes; a record passes only if its status equals
        // SignStatus.NOT_OPENED.code, so a null or any other status blocks.
        if (autoSignCjPayMerchants != null && autoSignCjPayMerchants.size() != 0){
            AutoSignCjPayMerchant autoSignCjPayMerchant = autoSignCjPayMerchants.get(0);
            if(autoSignCjPayMerchant.getStatus() != null) {
                if(autoSignCjPayMerchant.getStatus().equals(SignStatus.NOT_OPENED.code)) {
                    cjStatus = true;
                }
            }else {
                cjStatus = false;
            }
        }else {
            cjStatus = true;
        }

        boolean wxStatus = false;
        boolean aliStatus = false;

        //2.创建微信进件条件
        InWXPayMerchantExample inWXPayMerchantExample = new InWXPayMerchantExample();
        inWXPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InWXPayMerchant> inWXPayMerchants = inWXPayMerchantMapper.selectByExample(inWXPayMerchantExample);
        // With no WX record the check passes; a record passes only with status 0 or 1, so null or
        // any other status blocks.
        if (inWXPayMerchants != null && inWXPayMerchants.size() != 0){
            InWXPayMerchant inWXPayMerchant = inWXPayMerchants.get(0);
            Byte wxSignStatus = inWXPayMerchant.getStatus();
            if(wxSignStatus != null) {
                if(wxSignStatus.equals((byte) 0) || wxSignStatus.equals((byte) 1)){
                    wxStatus = true;
                }

            }
        }else {
            wxStatus = true;
        }

        //阿里支付条件
        InAliPayMerchantExample inAliPayMerchantExample = new InAliPayMerchantExample();
        inAliPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InAliPayMerchant> inAliPayMerchants = inAliPayMerchantMapper.selectByExample(inAliPayMerchantExample);
        // With no Ali record the check passes; a record passes with status 0, 1 or 2, so null or
        // any other status blocks.
        if (inAliPayMerchants != null && inAliPayMerchants.size() != 0) {
            InAliPayMerchant inAliPayMerchant = inAliPayMerchants.get(0);
            Byte aliSignStatus = inAliPayMerchant.getStatus();
            if(aliSignStatus != null) {
                if(aliSignStatus.equals((byte) 0) || aliSignStatus.equals((byte) 1) || aliSignStatus.equals((byte) 2)){
                    aliStatus = true;
                }
            }
        }else {
            aliStatus = true;
        }
        return cjStatus && wxStatus && aliStatus;
    }

    /**
     * 生成唯一商户号
     * @return
     */
    private String genericNotExistsFlagId(){
        //随机生成商户号，保证是唯一的
        String flagId = "B" + RandomUtils.numbers(9);
        // A new "B" plus RandomUtils.numbers(9) is drawn until no merchant carries it, and each
        // draw costs one query.
        while(isExistsByFlagId(flagId)) {
            flagId = "B" + RandomUtils.numbers(9);
        }
        return flagId;
    }

    /**
     * True when any merchant row has this flag id; Validate.notNull throws NullPointerException
     * for a null id.
     */
    private boolean isExistsByFlagId(String flagId){
        Validate.notNull(flagId);
        AutoMerchantExample example = new AutoMerchantExample();
        AutoMerchantExample.Criteria criteria = example.createCriteria();
        criteria.andFlagIdEqualTo(flagId);
        List list = bcrmMerchantDalMapper.selectByExample(example);
        return !list.isEmpty();
    }
}
