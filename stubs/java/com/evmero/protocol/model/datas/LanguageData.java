// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.ELanguage;

public class LanguageData {
    private ELanguage language;

    public LanguageData(ELanguage language) {
        this.language = language;
    }

    public ELanguage getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "LanguageData{language=" + language + "}";
    }
}
