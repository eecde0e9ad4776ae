/*
 * Read-only pair of agent id and name; the class declares no setters and no constructor.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

public class AgentBean {
    private int agent_id;
    private String agent_name;

    public int getAgent_id() {
        return agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }
}
