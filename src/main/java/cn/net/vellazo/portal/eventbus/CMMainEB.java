package cn.net.vellazo.portal.eventbus;

import java.util.Map;

public class CMMainEB {
    private Map<String,String> map;

    public CMMainEB(Map<String,String> arg0) {
        this.arg0 = arg0;
    }

    public Map<String,String> getMap() {
        return map;
    }
}
