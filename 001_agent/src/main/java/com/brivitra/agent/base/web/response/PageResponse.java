/*
 * Adds paging info to the shared response, storing the page inside the data map under the key
 * page.
 */
package com.brivitra.agent.base.web.response;

import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class PageResponse extends Response {
	
	public void setPage(Page page) {
	    putData("page", page);
    }
	
	@JsonIgnore
	public Page getPage() {
	    Object data = getData("page");
		return (Page) data;
    }
	
	

}
