/*
 * Response whose paging info is kept in the data map under the key page.
 */
package com.brivitra.agent.openapp.web.response;

import com.brivitra.agent.base.web.request.Page;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class PageResponse extends Response{

    /**
     * 分页信息
     * @param page 分页信息
     */
    public void setPage(Page page){
        this.putData("page", page);
    }

    /**
     * Hidden from JSON so the page appears only inside data and not also as a top-level field.
     */
    @JsonIgnore
    public Page getPage(){
        return (Page)this.getData("page");
    }
}
