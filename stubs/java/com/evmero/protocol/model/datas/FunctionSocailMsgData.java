// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EFunctionStatus;

/** Alert switches per message type; fields never set stay null. */
public class FunctionSocailMsgData {
    private EFunctionStatus phone;
    private EFunctionStatus msg;
    private EFunctionStatus wechat;
    private EFunctionStatus qq;
    private EFunctionStatus sina;
    private EFunctionStatus other;

    public FunctionSocailMsgData() {
    }

    public EFunctionStatus getPhone() {
        return phone;
    }

    public EFunctionStatus getMsg() {
        return msg;
    }

    public EFunctionStatus getWechat() {
        return wechat;
    }

    public EFunctionStatus getQq() {
        return qq;
    }

    public EFunctionStatus getSina() {
        return sina;
    }

    public EFunctionStatus getOther() {
        return other;
    }

    public void setPhone(EFunctionStatus phone) {
        this.phone = phone;
    }

    public void setMsg(EFunctionStatus msg) {
        this.msg = msg;
    }

    public void setWechat(EFunctionStatus wechat) {
        this.wechat = wechat;
    }

    public void setQq(EFunctionStatus qq) {
        this.qq = qq;
    }

    @Override
    public String toString() {
        return "FunctionSocailMsgData{phone=" + phone + ", msg=" + msg + ", wechat=" + wechat + ", qq=" + qq + ", sina=" + sina + ", other=" + other + "}";
    }
}
