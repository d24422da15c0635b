/*
 * Pairs a String code with an int name; the no-argument constructor leaves code null and name 0
 * until the setters run.
 */
package com.symelio.tcell.model.common;

public class MyLanguage {
    private String code;
    private int name;

    public MyLanguage() {
    }

    public MyLanguage(String code, int name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public int getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(int name) {
        this.name = name;
    }
}
