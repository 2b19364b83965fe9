package com.brivitra.agent.common.sal.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Template parameters of a text message: a verification code, or the name, login account and
 * (new) password of an account holder. Unset values are left out of the JSON.
 */
@Data
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CodeMsg {

    private String code;
    private String name;
    private String username;
    private String password;

    public CodeMsg(String code) {
        this.code = code;
    }

    public CodeMsg(String name, String username, String password) {
        this.name = name;
        this.username = username;
        this.password = password;
    }
}
