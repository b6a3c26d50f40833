// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.enums;

public enum EFunctionStatus {
    SUPPORT, SUPPORT_OPEN, SUPPORT_CLOSE, UNSUPPORT, UNKONW
}
