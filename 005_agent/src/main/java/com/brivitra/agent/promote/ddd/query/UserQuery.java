/*
 * Answers user-centre reads: component lists, user info and login data come straight from DAL
 * mappers, while merchant info, phone lookup and personal details are assembled from domain
 * repositories. Several methods branch on whether the merchant user has a store user id: with one,
 * data comes from the store user (portrait, mobile phone, store details); without, it comes from
 * the merchant (logo, contact phone, merchant details). Stored logo and portrait values are passed
 * through UploadFileService.getDownloadUrl and the result replaces them before returning. Every
 * field is an injected collaborator, so no call order is required.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantUserInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SearchMyDetailsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserFindPhone;
import com.brivitra.agent.promote.ddd.dal.dto.UserInfoMationDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.UserDalDomainMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.UserDalMapper;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUser;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserId;
import com.brivitra.agent.promote.ddd.domain.model.StoreUser;
import com.brivitra.agent.promote.ddd.domain.model.StoreUserId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantUserRepository;
import com.brivitra.agent.promote.ddd.domain.repository.StoreUserRepository;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantUserNotExistsException;
import com.brivitra.agent.promote.ddd.query.dto.MerchantInfoDTO;
import com.brivitra.agent.promote.ddd.query.exception.UserNameExistException;
import com.brivitra.commons.service.UploadFileService;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 用户查询类
 */
@Component
public class UserQuery {

    /**
     * Serves the pass-through reads: component lists, user info, login info and the mapper-based
     * phone lookup.
     */
    @Autowired
    private UserDalMapper userDalMapper;
    /**
     * Serves the account and personal-details views used by getMyInfo and searchMyDetails.
     */
    @Autowired
    private UserDalDomainMapper userDalDomainMapper;

    /**
     * Looks up merchant users by id or by username; it is the first step of getMerchantInfo,
     * getPhoneByUsername and searchMyDetails.
     */
    @Autowired
    private MerchantUserRepository merchantUsersRepository;

    @Autowired
    private MerchantRepository merchantRepository;

    @Autowired
    private StoreUserRepository storeUsersRepository;
    /**
     * Turns stored logo and portrait values into download URLs.
     */
    @Autowired
    private UploadFileService uploadFileService;

    /**
     * 用户中心各种权限列表查询
     *
     * @param userId
     */
    public List<UserComponentListDTO> selectUserComponentList(Long userId) {

        // Returned exactly as the mapper gives it, with no null or empty handling here.
        List<UserComponentListDTO> userComponentListDTOList = userDalMapper.userComponentListByUserId(userId);

        return userComponentListDTOList;
    }

    /**
     * 用户中心各种权限组件的列表查询(pc)
     *
     * @param userId
     */
    public List<UserComponentDTO> selectUserComponentListForPc(Long userId) {

        List<UserComponentDTO> userComponentDTOList = userDalMapper.selectUserComponentListForPc(userId);

        return userComponentDTOList;
    }

    /**
     * 根据userId查询用户信息(pc)
     *
     * @param userId
     */
    public UserInfoMationDTO selectUserInfo(Long userId) {

        UserInfoMationDTO userInfoMationDTO = userDalMapper.selectUserInfo(userId);

        return userInfoMationDTO;
    }

    /**
     * 根据用户名查询用户信息(登录)
     *
     * @param username
     */
    public UserLoginInfoDTO selectLoginUserInfo(String username) {
        // Returned unchanged, so whatever the mapper gives for an unknown username reaches the
        // caller.
        UserLoginInfoDTO userLoginInfoDTO = userDalMapper.selectLoginUserInfo(username);
        return userLoginInfoDTO;
    }

    /**
     * 根据用户名查询用户联系电话
     *
     * @param username
     */
    public UserFindPhone selectUserPhone(String username) {
        // Separate from getPhoneByUsername below, which goes through the repositories and throws
        // when a user is missing.
        UserFindPhone userFindPhone = userDalMapper.getPhoneByUsername(username);
        return userFindPhone;
    }

    /**
     * @param userId
     * @Description 获取我的账户信息
     */
    public MerchantUserInfoDTO getMyInfo(Long userId) {
        MerchantUserInfoDTO userInfoDTO = userDalDomainMapper.getMyInfo(userId);
        // Both storeId and storeUserId must be set for the portrait to become the logo URL; for
        // example, storeId 5 with a null storeUserId takes the else branch and uses the merchant
        // logoUrl.
        if (!Objects.equals(userInfoDTO.getStoreId(), null) && !Objects.equals(userInfoDTO.getStoreUserId(), null)) {
            userInfoDTO.setMerchantLogoUrl(uploadFileService.getDownloadUrl(userInfoDTO.getPortrait()));
        }else {
            userInfoDTO.setMerchantLogoUrl(uploadFileService.getDownloadUrl(userInfoDTO.getLogoUrl()));
        }
        // The returned object is the mapper's own result, with its logo URL replaced in place.
        return userInfoDTO;
    }


    /**
     * @param userId
     * @Description 获取店长商户信息
     */
    public MerchantInfoDTO getMerchantInfo(Long userId) {
        MerchantInfoDTO merchantInfoDTO = new MerchantInfoDTO();
        // Resolves the merchant user first, then loads its merchant by the merchant id it carries,
        // wrapped in a new MerchantId.
        MerchantUser merchantUser = merchantUsersRepository.fromId(new MerchantUserId(userId));
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantUser.getMerchantId().getId()));
        // Each id wrapper and nested object (contact, address, WeChat pay, Alipay) is dereferenced
        // directly, so every one of them must be present on the merchant.
        merchantInfoDTO.setId(merchant.getId().getId());
        merchantInfoDTO.setName(merchant.getName());
        merchantInfoDTO.setCategory(merchant.getCategory());
        merchantInfoDTO.setContact(merchant.getContact().getName());
        merchantInfoDTO.setMobilePhone(merchant.getContact().getMobilePhone());
        merchantInfoDTO.setEmail(merchant.getContact().getEmail());
        merchantInfoDTO.setAgentId(merchant.getAgentId().getId());
        merchantInfoDTO.setManagerId(merchant.getManagerId().getId());
        merchantInfoDTO.setPAgentId(merchant.getPAgentId().getId());
        // The status enum's value field is cast to int for the DTO.
        merchantInfoDTO.setStatus((int) merchant.getStatus().value);
        merchantInfoDTO.setAddress(merchant.getAddress().getAddress());
        merchantInfoDTO.setCustomerServiceId(merchant.getCustomerServiceId().getId());
        merchantInfoDTO.setSubMchId(merchant.getMerchantWxPay().getSubMchId());
        merchantInfoDTO.setProraraLimit(merchant.getMerchantWxPay().getProraraLimit());
        merchantInfoDTO.setProvince(merchant.getAddress().getProvince());
        merchantInfoDTO.setCity(merchant.getAddress().getCity());
        merchantInfoDTO.setFlagId(merchant.getFlagId());
        merchantInfoDTO.setOpenid(merchant.getOpenId());
        merchantInfoDTO.setCid(merchant.getCId());
        merchantInfoDTO.setGoodsDescription(merchant.getMerchantAliPay().getGoodsDescription());
        merchantInfoDTO.setAppAuthToken(merchant.getMerchantAliPay().getAppAuthToken());
        merchantInfoDTO.setAliProraraLimit(merchant.getMerchantAliPay().getAliProraraLimit());
        // 商户logo
        if(merchant.getLogoUrl()!=null&&!merchant.getLogoUrl().isEmpty()){
            merchantInfoDTO.setLogoUrl(uploadFileService.getDownloadUrl(merchant.getLogoUrl()));
        }
        return merchantInfoDTO;
    }

    public String getPhoneByUsername(String username) {
        MerchantUser merchantUser = merchantUsersRepository.fromByUsername(username);
        String mobilePhone = "";
        // An unknown username throws UserNameExistException, the same exception used when the
        // linked merchant or store user is missing.
        if(merchantUser==null){
            throw new UserNameExistException();
        }
        // Without a store user id the phone is the merchant contact's mobile phone; with one it is
        // the store user's own mobile phone.
        if (Objects.equals(merchantUser.getStoreUserId(), null)) {
            Merchant merchant = merchantRepository.fromId(merchantUser.getMerchantId());
            if(merchant==null){
                throw new UserNameExistException();
            }
            mobilePhone = merchant.getContact().getMobilePhone();
        } else {
            // The store user id is unwrapped and re-wrapped in a new StoreUserId for the
            // repository lookup.
            StoreUser storeUser = storeUsersRepository.fromId(new StoreUserId(merchantUser.getStoreUserId().getId()));
            if(storeUser==null){
                throw new UserNameExistException();
            }
            mobilePhone = storeUser.getMobilePhone();
        }
        return mobilePhone;
    }
    /**
     * @Description 查看个人信息详情
     * @param userId
     */
    public SearchMyDetailsDTO searchMyDetails(long userId) {
        // A missing user throws MerchantUserNotExistsException before any detail query runs.
        MerchantUser merchantUser = merchantUsersRepository.fromId(new MerchantUserId(userId));
        if(merchantUser==null){
            throw new MerchantUserNotExistsException();
        }
        SearchMyDetailsDTO dto = new SearchMyDetailsDTO();
        // Merchant-level users get details by merchant id with type set to 0; store users get
        // store details keyed by store user id, keeping whatever type that query returns.
        if(merchantUser.getStoreUserId()==null){
            dto = userDalDomainMapper.searchMyDetails(merchantUser.getMerchantId().getId());
            dto.setType((byte)0);
        }else {
            dto = userDalDomainMapper.storeSearchMyDetails(merchantUser.getStoreUserId().getId());
        }
        // A null dto is returned as null; the portrait is converted only when present and
        // non-empty.
        if(dto!=null){
            if(dto.getPortraitUrl()!=null&&!dto.getPortraitUrl().isEmpty()){
                dto.setPortraitUrl(uploadFileService.getDownloadUrl(dto.getPortraitUrl()));
            }
        }
        return dto;
    }
}
