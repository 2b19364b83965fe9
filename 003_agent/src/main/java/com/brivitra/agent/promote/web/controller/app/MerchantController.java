/*
 * Handles merchant create, update, write-off, enable, password reset and duplicate-name checks
 * under /app/merchant, the same prefix the merchant query controller uses. Create and update each
 * have four routes that differ in path and permission code. All four creates make the same
 * MerchantService.create call and return through isExistsResponse. The updates pass a fixed 1 on
 * "-its" routes and 2 on "-self" routes and return through resp. Each body-taking route validates
 * first and returns only the first error message, and the name check reads MerchantRepository
 * directly instead of going through MerchantService.
 */
package com.brivitra.agent.promote.web.controller.app;

import com.brivitra.agent.base.web.controller.app.BaseController;
import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.intercepter.Permission;
import com.brivitra.agent.common.validate.CreateProfile;
import com.brivitra.agent.common.validate.UpdateProfile;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.mvc.service.MerchantService;
import com.brivitra.agent.promote.mvc.service.command.ResetMerchantPasswordVO;
import com.brivitra.agent.promote.mvc.service.condition.MerchantVO;
import com.brivitra.agent.promote.web.request.MerchantNameCheckVO;
import com.brivitra.agent.promote.web.response.MerchantNameCheckResponse;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/app/merchant")
public class MerchantController extends BaseController {

    /**
     * Used by every handler except checkRepeat.
     */
    @Autowired
    private MerchantService merchantService;

    /**
     * Used only by checkRepeat, to look merchants up by name.
     */
    @Autowired
    private MerchantRepository merchantRepository;

    @RequestMapping(value = "/create-agent-its", method = RequestMethod.POST)
    @Login
    @Permission(value = "002022")
    public Response create1(@RequestBody @Validated(CreateProfile.class) MerchantVO merchantVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // create gets no scope integer, so all four create routes run the same call, and
        // isExistsResponse rather than resp builds the reply.
        return isExistsResponse(merchantService.create(merchantVO));
    }

    @RequestMapping(value = "/create-agent-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002023")
    public Response create2(@RequestBody @Validated(CreateProfile.class) MerchantVO merchantVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return isExistsResponse(merchantService.create(merchantVO));
    }

    @RequestMapping(value = "/create-sub-agent-its", method = RequestMethod.POST)
    @Login
    @Permission(value = "002024")
    public Response create3(@RequestBody @Validated(CreateProfile.class) MerchantVO merchantVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return isExistsResponse(merchantService.create(merchantVO));
    }

    @RequestMapping(value = "/create-sub-agent-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002025")
    public Response create4(@RequestBody @Validated(CreateProfile.class) MerchantVO merchantVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return isExistsResponse(merchantService.create(merchantVO));
    }

    @RequestMapping(value = "/update-agent-its", method = RequestMethod.POST)
    @Login
    @Permission(value = "002026")
    public Response update1(@RequestBody @Validated(UpdateProfile.class) MerchantVO merchantVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // update-sub-agent-its also passes 1 here, while both "-self" update routes pass 2.
        return resp(merchantService.update(merchantVO,1));
    }

    @RequestMapping(value = "/update-agent-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002027")
    public Response update3(@RequestBody @Validated(UpdateProfile.class) MerchantVO merchantVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // update3 serves the agent-self route and passes 2, just as update4 does for
        // sub-agent-self.
        return resp(merchantService.update(merchantVO,2));
    }

    @RequestMapping(value = "/update-sub-agent-its", method = RequestMethod.POST)
    @Login
    @Permission(value = "002028")
    public Response update2(@RequestBody @Validated(UpdateProfile.class)MerchantVO merchantVO,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // Same call as update1, including the 1.
        return resp(merchantService.update(merchantVO,1));
    }

    @RequestMapping(value = "/update-sub-agent-self", method = RequestMethod.POST)
    @Login
    @Permission(value = "002029")
    public Response update4(@RequestBody @Validated(UpdateProfile.class)MerchantVO merchantVO,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resp(merchantService.update(merchantVO,2));
    }


    @RequestMapping(value = "/write-off-all/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002030")
    public Response writeOff(@PathVariable long id){
        return resp(merchantService.writeOff(id));
    }

    @RequestMapping(value = "/enabled-all/{id}", method = RequestMethod.POST)
    @Login
    @Permission(value = "002031")
    public Response enabled(@PathVariable long id){
        // The service result is wrapped with resp in the same way as in writeOff.
        return resp(merchantService.enabled(id));
    }

    @RequestMapping(value = "/reset-password-css", method = RequestMethod.POST)
    @Login
    @Permission(value = "002032")
    public Response resetPassword1(@RequestBody @Validated ResetMerchantPasswordVO resetMerchantPasswordVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        // reset-password-css and reset-password-cs make the same service call and differ only in
        // route and permission code.
        return resp(merchantService.resetPassword(resetMerchantPasswordVO));
    }

    @RequestMapping(value = "/reset-password-cs", method = RequestMethod.POST)
    @Login
    @Permission(value = "002033")
    public Response resetPassword2(@RequestBody @Validated ResetMerchantPasswordVO resetMerchantPasswordVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        return resp(merchantService.resetPassword(resetMerchantPasswordVO));
    }

    /**
     * 校验商户名称是否重复
     */
    @RequestMapping(value = "/check-repeat", method = RequestMethod.POST)
    @Login
    public Response checkRepeat(@RequestBody @Validated MerchantNameCheckVO dto, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return resp(bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        MerchantNameCheckResponse response = new MerchantNameCheckResponse();
        // Starts as not repeated, so an empty lookup needs no further step.
        response.setRepeat(false);
        List<Merchant> list = merchantRepository.fromName(dto.getMerchantName());
        // Any non-empty result counts as a repeat: one or three merchants with the name both give
        // repeat=true, and zero leaves it false.
        if (list.size() > 0) {
            response.setRepeat(true);
        }
        // Always answered with Response.success; the repeat flag, not the response status, carries
        // the outcome.
        return Response.success(response);
    }

}
