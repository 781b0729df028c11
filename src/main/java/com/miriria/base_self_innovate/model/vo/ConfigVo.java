/*
 * Holds the complaint title and content as two plain strings, each returned unchanged by its
 * getter.
 */
package com.miriria.base_self_innovate.model.vo;

public class ConfigVo {
    public String complaintTitle;
    public String complaintContent;

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }
}
