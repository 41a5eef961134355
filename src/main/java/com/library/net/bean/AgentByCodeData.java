/*
 * Plain record of an agent: code, name, contact details, domain, a status int, a delete flag and
 * create/update audit strings, with no logic.
 */
package com.library.net.bean;

public class AgentByCodeData {
    public long id;
    public String agentCode;
    public String name;
    public String contactName;
    public String contactPhone;
    public String domain;
    public int status;
    public String createBy;
    public String updateTime;
    public String updateBy;
    public boolean deleteFlag;
    public String remark;
    public String createTime;
}
