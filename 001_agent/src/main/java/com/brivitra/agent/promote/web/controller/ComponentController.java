/*
 * Serves the HTTP endpoints under /component for listing, reading, creating, editing and deleting
 * components and their child components. Reads go through ComponentQuery. Writes copy the
 * validated form request into a command object with Spring BeanUtils and pass it to
 * ComponentApplication. Each handler needs a login and the permission code in its @Permissions
 * annotation, and answers with a Response. On a validation failure a handler returns early with a
 * failure Response that carries only the first binding error's message.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.promote.ddd.application.ComponentApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateSubComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.EditComponentCommand;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ResourcesComponentListDTO;
import com.brivitra.agent.promote.ddd.domain.model.Components;
import com.brivitra.agent.promote.ddd.query.ComponentQuery;
import com.brivitra.agent.promote.web.request.CreateComponentFormRequest;
import com.brivitra.agent.promote.web.request.CreateSubComponentFormRequest;
import com.brivitra.agent.promote.web.request.EditComponentFormRequest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/component")
public class ComponentController {

    /**
     * Read side: supplies the component list, the detail view and the child lookups.
     */
    @Autowired
    private ComponentQuery componentQuery;

    /**
     * Write side: receives the create, edit, child-create and delete commands.
     */
    @Autowired
    private ComponentApplication componentApplication;

    @RequestMapping(value="/search-all",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1206")
    public Response selectComponent(){

        List<ComponentListDTO> componentListDTOS = componentQuery.selectComponent();

        // The result is built in a separate list, so the DTOs returned by the query are never
        // changed.
        List<ComponentListDTO> componentList = new ArrayList<>();

        for (ComponentListDTO componentListDTO : componentListDTOS) {
            // Each row is copied into a fresh DTO and the copy is decorated, so the mapping for
            // one row cannot leak into the query's objects.
            ComponentListDTO component = new ComponentListDTO();
            BeanUtils.copyProperties(componentListDTO,component);
            // The display text is the name of the IsIndex entry that the row's raw isIndex value
            // resolves to.
            component.setIsIndexValue(Components.IsIndex.getIsIndex(componentListDTO.getIsIndex()).name);
            componentList.add(component);
        }

        // The list is returned under the key "agentComponent", which callers read the data from.
        return ResponseUtils.success("agentComponent",componentList);
    }

    @RequestMapping(value="/add",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1207")
    public Response addRoleComponent(@Validated @RequestBody CreateComponentFormRequest createComponentFormRequest, BindingResult bindingResult){
        // Only the first error from getAllErrors is reported, so a form with several invalid
        // fields shows one message per request.
        if (bindingResult.hasErrors()) {
            return new Response(false,"000012",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        // Falls back to an empty form so that copyProperties always gets a non-null source object.
        createComponentFormRequest = (createComponentFormRequest == null) ? new CreateComponentFormRequest() : createComponentFormRequest;

        CreateComponentCommand createComponentCommand = new CreateComponentCommand();

        // copyProperties copies only properties whose names and types match, so a form field with
        // no counterpart in the command is dropped.
        BeanUtils.copyProperties(createComponentFormRequest,createComponentCommand);

        componentApplication.createComponent(createComponentCommand);

        return ResponseUtils.success(null);
    }


    @RequestMapping(value="/getCompentDetail",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1213")
    public Response getCompentDetail(Long id){

        // The id comes from a request parameter and is passed on unchecked, so an absent parameter
        // reaches the query as null.
        ComponentInfoDTO componentInfoDTO = componentQuery.selectComponentInfo(id);
        return ResponseUtils.success(componentInfoDTO);
    }

    @RequestMapping(value="/edit",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1208")
    public Response editRoleComponent(@Validated @RequestBody EditComponentFormRequest editComponentFormRequest, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {

            // Edit failures use code "000013", not the "000012" that add uses.
            return new Response(false,"000013",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        editComponentFormRequest = (editComponentFormRequest == null) ? new EditComponentFormRequest() : editComponentFormRequest;

        EditComponentCommand editComponentCommand = new EditComponentCommand();

        BeanUtils.copyProperties(editComponentFormRequest,editComponentCommand);

        componentApplication.editComponent(editComponentCommand);

        return ResponseUtils.success(null);
    }

    @RequestMapping(value="/delete",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1209")
    public Response deleteComponent(Long id){

        // Deletion is left entirely to ComponentApplication; the handler reports success whenever
        // the call returns without throwing.
        componentApplication.deleteComponent(id);
        return ResponseUtils.success(null);
    }


    @RequestMapping(value="/getselectSon",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1210")
    public Response getselectSon(Long id){

        // Returns the child entries of the component with the given id, as resource-component
        // DTOs.
        List<ResourcesComponentListDTO> response = componentQuery.selectSon(id);
        return ResponseUtils.success(response);
    }

    @RequestMapping(value="/addSonComponent",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1214")
    public Response addSonComponent(@Validated @RequestBody CreateSubComponentFormRequest createSubComponentFormRequest, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            // Uses the same failure code as edit.
            return new Response(false,"000013",bindingResult.getAllErrors().get(0).getDefaultMessage());
        }

        createSubComponentFormRequest = (createSubComponentFormRequest == null) ? new CreateSubComponentFormRequest() : createSubComponentFormRequest;

        CreateSubComponentCommand createSubComponentCommand = new CreateSubComponentCommand();

        BeanUtils.copyProperties(createSubComponentFormRequest,createSubComponentCommand);

        componentApplication.createSubComponent(createSubComponentCommand);

        return ResponseUtils.success(null);
    }

    @RequestMapping(value="/deleteSon",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("1215")
    public Response deleteson(Long id){

        // Calls the same deleteComponent as /delete, so a child and a top-level component are
        // removed by one application path under different permission codes.
        componentApplication.deleteComponent(id);
        return ResponseUtils.success(null);
    }

}
