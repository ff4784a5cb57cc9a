package cn.net.vellazo.portal.eventbus;

import java.util.Map;

/**
 * Carries the changed circle base info as name-value pairs.
 */
public class CMMainEB {
    private Map<String, String> map;

    public CMMainEB(Map<String, String> map) {
        this.map = map;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
