/*
 * Carries the user's invitation as four strings, with no logic of its own.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * The user's invitation (userQr/getQrByUserId): code, page path, optional host and slogan.
 */
public class InvitationInfo implements Serializable {
    private String qrCode;
    private String invitationUrl;
    /**
     * Optional, so it may be null; a full address can be built from invitationUrl only when a host
     * was sent.
     */
    private String host;
    /**
     * Optional as well, and null when none was sent.
     */
    private String slogan;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
