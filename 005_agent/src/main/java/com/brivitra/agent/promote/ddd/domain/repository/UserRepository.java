/*
 * Maps User domain objects to and from InUser rows through the generated InUserMapper, with one
 * extra lookup through UserDalDomainMapper. Every read path builds a User from the same eight
 * values: id, username, wrapped password, enable state, creator and manager as ManagerId, and the
 * two timestamps. Lookups return null rather than throwing when nothing matches. Writes copy only
 * the non-null parts of a User, so a partly filled User can be used for a targeted update.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.UserDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.model.UserId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InUserMapper;
import com.brivitra.partner.platform.model.InUser;
import com.brivitra.partner.platform.model.InUserExample;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Component
@Service
public class UserRepository implements Repository<User,UserId> {

    /**
     * Generated mapper that serves every query here except the login-info lookup.
     */
    @Autowired
    private InUserMapper inUserMapper;

    /**
     * Used only by fromByManagerId, which reads a login DTO instead of an InUser.
     */
    @Autowired
    private UserDalDomainMapper userDalDomainMapper;

    @Override
    public User fromId(UserId id) {
        InUser inUser=inUserMapper.selectByPrimaryKey(id.getId());
        // A missing row gives null. The stored creator column is also wrapped as a ManagerId.
        return inUser==null?null : new User(id,inUser.getUsername(), PrivilegesPassword.warp(inUser.getPassword()),User.Enable.getEnable(inUser.getEnable()),new ManagerId(inUser.getCreator()),new ManagerId(inUser.getManagerId()),inUser.getCreateTime(),inUser.getUpdateTime());
    }

    @Override
    public void update(User user) {
        InUser inUser=new InUser();
        inUser.setId(user.getId().getId());
        inUser.setUsername(user.getUsername());
        // Password, enable, creator and manager are null-guarded, so a User built from just an id
        // and a password reaches the mapper with those fields null. Only the id is required,
        // because getId().getId() is not guarded.
        inUser.setPassword(Objects.isNull(user.getPassword())?null:user.getPassword().getPassword());
        inUser.setUpdateTime(user.getUpdateTime());
        inUser.setEnable(Objects.isNull(user.getEnable())?null:user.getEnable().getValue());
        inUser.setCreator(Objects.isNull(user.getCreatorId())?null:user.getCreatorId().getId());
        inUser.setManagerId(Objects.isNull(user.getManagerId())?null:user.getManagerId().getId());
        // MyBatis Generator's selective update leaves null fields out of the SET clause, which
        // lets a partly filled User change only the columns it carries.
        inUserMapper.updateByPrimaryKeySelective(inUser);
    }

    @Override
    public void save(User user) {
        InUser inUser=new InUser();
        inUser.setUsername(user.getUsername());
        inUser.setPassword(Objects.isNull(user.getPassword()) ? null :user.getPassword().getPassword());
        inUser.setCreateTime(user.getCreateTime());
        inUser.setUpdateTime(user.getUpdateTime());
        inUser.setEnable(Objects.isNull(user.getEnable())?null:user.getEnable().getValue());
        inUser.setCreator(Objects.isNull(user.getCreatorId())?null:user.getCreatorId().getId());
        inUser.setManagerId(Objects.isNull(user.getManagerId())?null:user.getManagerId().getId());
        inUserMapper.insertSelective(inUser);
        // This relies on insertSelective writing the generated key back into inUser. The caller's
        // User then carries its new id.
        user.setId(new UserId(inUser.getId()));
    }

    /**
     * Counts rows with exactly this username; 0 means the name is unused.
     */
    public int countByUsername(String username){
        InUserExample userExample=new InUserExample();
        userExample.createCriteria().andUsernameEqualTo(username);
        return inUserMapper.countByExample(userExample);
    }

    /**
     * Only the managerId of the argument is read, and the parameter variable is then reused for
     * the loaded User.
     */
    public User selectInfoByManagerId(User user){
        InUserExample userExample=new InUserExample();
        userExample.createCriteria().andManagerIdEqualTo(user.getManagerId().getId());
        List<InUser> inUsers=inUserMapper.selectByExample(userExample);
        if (!inUsers.isEmpty()){
            // If several rows share the manager id, the first one in mapper order wins. An empty
            // list yields null.
            InUser inUser=inUsers.get(0);
            user= new User(new UserId(inUser.getId()),inUser.getUsername(),
                    PrivilegesPassword.warp(inUser.getPassword()),User.Enable.getEnable(inUser.getEnable()),new ManagerId(inUser.getCreator()),
                    new ManagerId(inUser.getManagerId()),inUser.getCreateTime(),inUser.getUpdateTime());
            return user;
        }
        return null;
    }

    public User fromByUsername(String username){
        InUserExample userExample=new InUserExample();
        userExample.createCriteria().andUsernameEqualTo(username);
        List<InUser> inUserList=inUserMapper.selectByExample(userExample);
        // Uses the same first-row rule as above, matched on the exact username.
        if (!inUserList.isEmpty()){
            InUser inUser=inUserList.get(0);
            return new User(new UserId(inUser.getId()),inUser.getUsername(), PrivilegesPassword.warp(inUser.getPassword()),User.Enable.getEnable(inUser.getEnable()),new ManagerId(inUser.getCreator()),new ManagerId(inUser.getManagerId()),inUser.getCreateTime(),inUser.getUpdateTime());
        }
        return null;
    }

    public User fromByManagerId(Long managerId) {
        // A null DTO means the manager has no login row, so the method returns null.
        UserLoginInfoDTO dto = userDalDomainMapper.selectLoginUserInfo(managerId);
        if(dto != null){
            return new User(new UserId(dto.getId()),dto.getUsername(), PrivilegesPassword.warp(dto.getPassword()),User.Enable.getEnable(dto.getEnable()),new ManagerId(dto.getCreator()),new ManagerId(dto.getManagerId()),dto.getCreateTime(),dto.getUpdateTime());
        }
        return null;
    }
}
