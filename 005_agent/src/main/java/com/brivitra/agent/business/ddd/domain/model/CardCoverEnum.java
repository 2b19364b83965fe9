/*
 * Maps the stored integer for a card cover choice (0 none, 1 colour, 2 picture) to a constant.
 * fromCode scans every constant and throws IllegalStateException when none matches, for example
 * for code 3.
 */
package com.brivitra.agent.business.ddd.domain.model;

public enum CardCoverEnum {

    NULL("未选择",0),
    COLOUR("背景色",1),
    PICTURE("背景图",2)
    ;

    public String name;
    public Integer code;

    CardCoverEnum(String name, Integer code){
        this.name = name;
        this.code = code;
    }

    public static CardCoverEnum fromCode(Integer code){
        CardCoverEnum[] values = values();
        for (CardCoverEnum cardCoverEnum : values) {
            // equals is called on the argument, so a null code throws NullPointerException
            // instead.
            if(code.equals(cardCoverEnum.code)){
                return cardCoverEnum;
            }
        }
        throw new IllegalStateException("不存在 该封面选项:  "+code);
    }
}
